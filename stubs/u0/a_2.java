/*
 * Compile-only stand-in for u0.a_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package u0;

public interface a_2 {
    b_2 e(i3.e_2 configuration);
}
