/*
 * Compile-only stand-in for x4.a_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package x4;

/** A javax.inject Provider. */
public interface a_2 {
    Object get();
}
