/*
 * Compile-only stand-in for app.textinput.BottomSheetBehavior, an internal of a library that app.textinput.AnimationUpdateListener copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.textinput;

public class BottomSheetBehavior {
    public app.shape.ShapeBackground t;
}
