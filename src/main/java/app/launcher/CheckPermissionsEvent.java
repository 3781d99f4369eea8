/*
 * Immutable value that records whether a permission check passed; equality and hashing depend only
 * on that flag, so two events with the same result are equal.
 */
package app.launcher;

import androidx.annotation.NonNull;

public final class CheckPermissionsEvent {

    public final boolean passed;

    public CheckPermissionsEvent(boolean passed) {
        this.passed = passed;
    }

    // ----------------------------------------------------------------- equals

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckPermissionsEvent)) return false;
        return passed == ((CheckPermissionsEvent) other).passed;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which agrees with equals comparing only passed.
        return passed ? 1 : 0;
    }

    @Override
    @NonNull
    public String toString() {
        return "CheckPermissionsEvent(passed=" + passed + ")";
    }

}
