/*
 * Compile-only stand-in for V0.k_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package V0;

/** Coil's RealImageLoader: its logger (e). */
public class k_2 {
    public R3.d_2 e;
}
