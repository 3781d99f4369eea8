/*
 * Compile-only stand-in for v1.b_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package v1;

/** A dagger Factory. */
public interface b_2 {
    Object get();
}
