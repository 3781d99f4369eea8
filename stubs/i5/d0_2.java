/*
 * Compile-only stand-in for i5.d0_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package i5;

public abstract class d0_2 {
    public String[] e;

    public abstract g5.g_2 h(int index);
}
