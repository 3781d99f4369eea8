package E3;

import android.graphics.drawable.Drawable;
import android.view.View;

/** app.settings.SettingsItem under the name that AppSettingsFragment builds its rows with. */
public final class SettingsItem extends app.settings.SettingsItem {
    /**
     * Arguments go to the parent in this order; endIcon 0 means the row shows no end icon.
     */
    public SettingsItem(Drawable icon, String label, String summary, View.OnClickListener onClick, int endIcon,
            Object payload, int defaults) {
        super(icon, label, summary, onClick, endIcon, payload, defaults);
    }
}
