/*
 * Compile-only stand-in for B.f, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package B;

/** ConstraintLayout's Measurer. */
public interface f {
    void b(y.d_2 widget, z.b_2 measure);
}
