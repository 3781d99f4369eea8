/*
 * Compile-only stand-in for X3.g_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package X3;

public final class g_2 {
    public kotlin.Lazy p;
}
