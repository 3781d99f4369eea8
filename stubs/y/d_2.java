/*
 * Compile-only stand-in for y.d_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package y;

/** ConstraintLayout's ConstraintWidget. */
public class d_2 {
    public int[] p0 = new int[2];
    public int[] t = new int[2];
    public float W;
    public boolean E;

    public int q() {
        return 0;
    }

    public int k() {
        return 0;
    }

    public void O(int width) {
    }

    public void L(int height) {
    }

    public void I(int baseline) {
    }
}
