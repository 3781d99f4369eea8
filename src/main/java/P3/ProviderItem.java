package P3;

import android.graphics.drawable.Drawable;

/** app.provider.ProviderItem under the name that AppSettingsFragment builds its switch rows with. */
public final class ProviderItem extends app.provider.ProviderItem {
    /**
     * After the title come summaryOn, then summaryOff; swapping them swaps the shown summaries.
     */
    public ProviderItem(String prefKey, Drawable icon, String title, String summaryOn, String summaryOff) {
        super(prefKey, icon, title, summaryOn, summaryOff);
    }
}
