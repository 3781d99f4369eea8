/*
 * Compile-only stand-in for R.s_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package R;

public interface s_2 {
    boolean f(android.view.View view);
}
