/*
 * Compile-only stand-in for app.shape.ShapeBackground, an internal of a library that app.textinput.AnimationUpdateListener copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.shape;

public abstract class ShapeBackground extends android.graphics.drawable.Drawable {
    public ShapeState state;
    public boolean needsUpdate;
}
