/*
 * Compile-only stand-in for A1.c_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package A1;

public interface c_2 {
}
