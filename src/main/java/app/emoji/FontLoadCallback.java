/*
 * Abstract callback for a font load that reports either a Typeface with a flag or an integer error
 * code, with two static fields beside it.
 */
package app.emoji;

import android.content.Context;
import android.graphics.Typeface;

public abstract class FontLoadCallback {
    public static Context appContext;
    public static Boolean initialized;

    public abstract void onFontLoaded(Typeface typeface, boolean flag);

    public abstract void onError(int errorCode);
}
