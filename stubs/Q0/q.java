/*
 * Compile-only stand-in for Q0.q, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Q0;

/** WorkManager's WorkTag row. */
public final class q {
    public q(String tag, String workSpecId) {
    }
}
