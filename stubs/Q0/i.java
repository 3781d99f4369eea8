/*
 * Compile-only stand-in for Q0.i, an internal of a library that app.callbacks.ProductDetailsCallback and app.worker.WorkHelper copy.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Q0;

public final class i {
    /** The emoji trie root, as WorkHelper reads it. */
    public Object n;

    public i(int kind) {
    }
}
