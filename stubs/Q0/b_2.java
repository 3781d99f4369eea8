/*
 * Compile-only stand-in for Q0.b_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Q0;

/** WorkManager's WorkTagDao. */
public interface b_2 {
    void j(q tag);
}
