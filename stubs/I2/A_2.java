/*
 * Compile-only stand-in for I2.A_2, an internal of a library that app.callbacks.ConfigurableCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package I2;

public interface A_2 {
    void c(android.animation.ValueAnimator animator, android.view.View view);
}
