/*
 * Compile-only stand-in for w1.a_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package w1;

public final class a_2 {
}
