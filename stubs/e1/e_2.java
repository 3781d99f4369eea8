/*
 * Compile-only stand-in for e1.e_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package e1;

/** Coil's NetworkObserver. */
public interface e_2 {
    boolean f();

    void shutdown();
}
