/*
 * Compile-only stand-in for app.shape.ShapeState, an internal of a library that app.textinput.AnimationUpdateListener copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.shape;

public final class ShapeState {
    public float progress;
}
