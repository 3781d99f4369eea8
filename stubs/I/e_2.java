/*
 * Compile-only stand-in for I.e_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package I;

/** androidx.core's PaintCompat constants. */
public final class e_2 {
    public static final int a = 0;
}
