/*
 * Compile-only stand-in for X0.g_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package X0;

public final class g_2 {
    public boolean v;
}
