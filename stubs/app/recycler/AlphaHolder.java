/*
 * Compile-only stand-in for app.recycler.AlphaHolder, an internal of a library that app.textinput.AnimationUpdateListener copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.recycler;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class AlphaHolder {
    public Drawable firstDrawable;
    public Drawable secondDrawable;
    public View hostView;
}
