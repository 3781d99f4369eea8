/*
 * Compile-only stand-in for y.e_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package y;

/** ConstraintLayout's ConstraintWidgetContainer. */
public class e_2 extends d_2 {
    public int b0;
    public int c0;
    public int t0;
    public java.util.ArrayList q0 = new java.util.ArrayList();
    public Flags s0 = new Flags();

    public void U() {
    }

    public static class Flags {
        public boolean b;
    }
}
