/*
 * Compile-only stand-in for app.recycler.ProgressHolder, an internal of a library that app.textinput.AnimationUpdateListener copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.recycler;

public final class ProgressHolder {
    public float fraction;
}
