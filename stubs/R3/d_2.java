/*
 * Compile-only stand-in for R3.d_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package R3;

/** Coil's Logger. */
public interface d_2 {
    void g(String tag, int level, String message, Throwable throwable);
}
