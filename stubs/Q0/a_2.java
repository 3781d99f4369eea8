/*
 * Compile-only stand-in for Q0.a_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Q0;

public final class a_2 {
    public long d;

    public long a() {
        return System.currentTimeMillis();
    }
}
