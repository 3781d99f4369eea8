/*
 * Compile-only stand-in for A1.h_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package A1;

public final class h_2 implements n_2 {
    public h_2(p_2 store, java.util.Map droppedEvents, Q0.i metricsBuilder, int kind) {
    }

    @Override
    public Object apply(Object o) {
        return new w1.a_2();
    }
}
