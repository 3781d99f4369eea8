/*
 * Compile-only stand-in for Q2.d_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Q2;

public final class d_2 {
    public Object l;
    public Object m;
    public Object n;
    public boolean o;
}
