/*
 * Compile-only stand-in for app.worker.ResourceUtils, an internal of a library that app.textinput.StartIconLayout copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.worker;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ResourceUtils {
    public static boolean isRtl(Context context) {
        throw new UnsupportedOperationException();
    }

    public static ColorStateList getTintList(Context context, app.textinput.ActivityMainBinding attributes, int index) {
        throw new UnsupportedOperationException();
    }
}
