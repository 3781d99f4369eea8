/*
 * Compile-only stand-in for z1.l_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package z1;

public final class l_2 {
    public Object b;
    public k_2 c;
}
