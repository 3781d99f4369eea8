/*
 * Compile-only stand-in for n5.b_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package n5;

public final class b_2 {
    public static final Object d = new Object();
}
