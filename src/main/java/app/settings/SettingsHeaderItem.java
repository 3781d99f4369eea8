package app.settings;

import java.util.Objects;

/** A section title row in the settings-style lists. */
public final class SettingsHeaderItem {
    public final String title;

    public SettingsHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingsHeaderItem && Objects.equals(title, ((SettingsHeaderItem) other).title);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(title);
    }

    @Override
    public String toString() {
        return "SettingsHeaderItem(title=" + title + ")";
    }
}
