/*
 * Compile-only stand-in for b2.d_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package b2;

public interface d_2 {
    void u(Object o);
}
