/*
 * Compile-only stand-in for z1.k_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package z1;

public interface k_2 {
    void a(t1.i context, int attempt, boolean force);
}
