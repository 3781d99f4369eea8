/*
 * An immutable pair of an extension entity and an optional input text, used as one list row of the
 * extensions menu. Equality and hashing cover both fields, so two items match only when the entity
 * and the text (null included) are equal.
 */
package app.keyboard;

import kotlin.jvm.internal.Intrinsics;

import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

public final class KeyboardExtensionsMenuItem {
    public final String inputText;
    public final KeyboardExtensionEntity entity;

    /**
     * entity must be non-null and is checked here; inputText may be null, and equals compares it
     * with null-aware Intrinsics.areEqual.
     */
    public KeyboardExtensionsMenuItem(String inputText, KeyboardExtensionEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.inputText = inputText;
        this.entity = entity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyboardExtensionsMenuItem)) return false;

        KeyboardExtensionsMenuItem item = (KeyboardExtensionsMenuItem) other;
        if (!Intrinsics.areEqual(this.inputText, item.inputText)) return false;
        if (!Intrinsics.areEqual(this.entity, item.entity)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // inputText may be null per the constructor; hashCode then takes 0 for it,
        // while equals handles null.
        return this.entity.hashCode() + ((this.inputText == null ? 0 : this.inputText.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "KeyboardExtensionsMenuItem(inputText=" + this.inputText + ", entity=" + this.entity + ")";
    }
}
