/*
 * Compile-only stand-in for I2.j_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package I2;

public final class j_2 {
    public android.widget.EditText h;
    public android.view.View d;
}
