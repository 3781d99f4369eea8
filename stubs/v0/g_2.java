/*
 * Compile-only stand-in for v0.g_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package v0;

public final class g_2 implements u0.b_2 {
    public g_2(android.content.Context context, String name, H.d_2 callback, boolean noBackup, boolean allowDataLoss) {
    }
}
