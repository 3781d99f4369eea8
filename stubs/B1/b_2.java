/*
 * Compile-only stand-in for B1.b_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package B1;

public interface b_2 {
    Object a();
}
