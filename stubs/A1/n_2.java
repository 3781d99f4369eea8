/*
 * Compile-only stand-in for A1.n_2, an internal of a library that app.callbacks.ProductDetailsCallback and ConfigurableCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package A1;

public interface n_2 {
    Object apply(Object o);
}
