/*
 * Compile-only stand-in for Q0.r_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Q0;

public final class r_2 {
    public Object l;
    public Object m;
    public Object n;
}
