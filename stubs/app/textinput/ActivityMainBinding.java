/*
 * Compile-only stand-in for app.textinput.ActivityMainBinding, an internal of a library that app.textinput.StartIconLayout (as its styled-attribute reader) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.textinput;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class ActivityMainBinding {
    public Object typedArray;

    public Drawable getDrawable(int index) {
        throw new UnsupportedOperationException();
    }

    public ColorStateList getColorStateList(int index) {
        throw new UnsupportedOperationException();
    }
}
