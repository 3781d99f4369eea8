/*
 * Compile-only stand-in for g5.g_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package g5;

public abstract class g_2 {
    public abstract String d();
}
