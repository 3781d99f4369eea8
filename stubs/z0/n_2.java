/*
 * Compile-only stand-in for z0.n_2, an internal of a library that app.callbacks.ConfigurableCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package z0;

public interface n_2 {
    void b(p_2 transition);

    void d(p_2 transition);

    void c(p_2 transition);

    void e();

    void f();
}
