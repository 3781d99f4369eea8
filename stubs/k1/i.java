/*
 * Compile-only stand-in for k1.i, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package k1;

/** Coil's SystemCallbacks: its image loader (l) and the online flag (p). */
public class i {
    public java.lang.ref.WeakReference l;
    public boolean p;

    public void b() {
    }
}
