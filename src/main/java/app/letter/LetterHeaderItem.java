package app.letter;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * A launcher row for one app that has screenshots: its icon, label and description, and the
 * letter the fast scroller shows for it. key tells rows apart (the package name).
 */
public final class LetterHeaderItem {
    public final String key;
    public final String letter;
    public final String packageName;
    public final Drawable icon;
    public final String label;
    public final String description;

    public LetterHeaderItem(String packageName, Drawable icon, String label, String description) {
        // key is the package name, so two rows for one package count as the same row whatever
        // their label.
        this.key = packageName;
        // An empty label gets "#"; otherwise its first char upper-cased in the default locale,
        // e.g. "maps" gives "M".
        this.letter = label.isEmpty() ? "#" : label.substring(0, 1).toUpperCase();
        this.packageName = packageName;
        this.icon = icon;
        this.label = label;
        this.description = description;
    }

    /** The icon is left out: each load gives a new drawable for the same picture. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LetterHeaderItem)) return false;
        LetterHeaderItem item = (LetterHeaderItem) other;
        return Objects.equals(key, item.key) && Objects.equals(letter, item.letter)
                && Objects.equals(label, item.label) && Objects.equals(description, item.description);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal rows hash alike.
        return Objects.hash(key, letter, label, description);
    }

    @Override
    public String toString() {
        return "LetterHeaderItem(packageName=" + packageName + ", label=" + label + ")";
    }
}
