package app.category;

import java.util.Objects;

/** A named group in a list of categories: label is what the row shows, name what tells it apart. */
public final class CategoryItem {
    public final String label;
    public final String name;

    public CategoryItem(String label, String name) {
        this.label = label;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Both fields count, so the same name with a different label is unequal; two nulls compare
        // equal.
        if (!(other instanceof CategoryItem)) return false;
        CategoryItem item = (CategoryItem) other;
        return Objects.equals(label, item.label) && Objects.equals(name, item.name);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items hash alike.
        return Objects.hash(label, name);
    }

    @Override
    public String toString() {
        return "CategoryItem(label=" + label + ", name=" + name + ")";
    }
}
