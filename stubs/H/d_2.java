/*
 * Compile-only stand-in for H.d_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package H;

public interface d_2 {
}
