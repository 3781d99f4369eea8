/*
 * Compile-only stand-in for a0.a_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package a0;

/** androidx's AnimationHandler frame callback. */
public final class a_2 {
    public a_2(Object provider) {
    }
}
