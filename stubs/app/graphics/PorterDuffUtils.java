/*
 * Compile-only stand-in for app.graphics.PorterDuffUtils, an internal of a library that app.textinput.StartIconLayout copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.graphics;

import android.graphics.PorterDuff;

public final class PorterDuffUtils {
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        throw new UnsupportedOperationException();
    }
}
