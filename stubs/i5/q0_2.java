/*
 * Compile-only stand-in for i5.q0_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package i5;

public final class q0_2 {
    public static g5.g_2 b;
}
