package app.provider;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * A settings row with a switch for the boolean preference prefKey; the summary follows the switch:
 * summaryOn while it is on, summaryOff while it is off.
 */
public class ProviderItem {
    public final String prefKey;
    public final Drawable icon;
    public final String title;
    public final String summaryOn;
    public final String summaryOff;

    public ProviderItem(String prefKey, Drawable icon, String title, String summaryOn, String summaryOff) {
        this.prefKey = prefKey;
        this.icon = icon;
        this.title = title;
        this.summaryOn = summaryOn;
        this.summaryOff = summaryOff;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderItem)) return false;
        ProviderItem item = (ProviderItem) other;
        // icon is compared with Drawable's equals, which Drawable does not override, so rows
        // holding separately loaded icons are never equal.
        return Objects.equals(prefKey, item.prefKey) && Objects.equals(icon, item.icon)
                && Objects.equals(title, item.title) && Objects.equals(summaryOn, item.summaryOn)
                && Objects.equals(summaryOff, item.summaryOff);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal rows hash alike.
        return Objects.hash(prefKey, icon, title, summaryOn, summaryOff);
    }

    @Override
    public String toString() {
        return "ProviderItem(prefKey=" + prefKey + ", title=" + title + ")";
    }
}
