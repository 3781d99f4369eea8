/*
 * Compile-only stand-in for i3.e_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package i3;

public final class e_2 {
    public Object d;
    public Object e;
}
