/*
 * Compile-only stand-in for C1.b_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package C1;

/** A datatransport Clock. */
public interface b_2 {
}
