package app.settings;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Objects;

/**
 * One row of the settings-style lists (settings, help, launcher, keyboard extensions, search): an
 * icon, a label, a summary, an optional end icon and what a tap does. A row with nothing set is the
 * blank footer that keeps the last real row clear of the screen's bottom edge.
 */
public class SettingsItem {
    public final Drawable icon;
    public final String label;
    public final String summary;
    public final View.OnClickListener onClick;
    /** Drawable resource shown at the row's end, 0 for none. */
    public final int endIcon;
    /** What the row stands for, for lists that tell their rows apart by it. */
    public final Object payload;

    /**
     * defaults is the default-argument mask of the callers: every value they leave to its default
     * is passed as that default (0 or null), so the row takes the values as given.
     */
    public SettingsItem(Drawable icon, String label, String summary, View.OnClickListener onClick,
            int endIcon, Object payload, int defaults) {
        this.icon = icon;
        this.label = label;
        this.summary = summary;
        this.onClick = onClick;
        this.endIcon = endIcon;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingsItem)) return false;
        SettingsItem item = (SettingsItem) other;
        return Objects.equals(icon, item.icon) && Objects.equals(label, item.label)
                && Objects.equals(summary, item.summary) && Objects.equals(onClick, item.onClick)
                && endIcon == item.endIcon && Objects.equals(payload, item.payload);
    }

    @Override
    public int hashCode() {
        return Objects.hash(icon, label, summary, onClick, endIcon, payload);
    }

    @Override
    public String toString() {
        return "SettingsItem(label=" + label + ", summary=" + summary + ", payload=" + payload + ")";
    }
}
