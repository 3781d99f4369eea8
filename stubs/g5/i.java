/*
 * Compile-only stand-in for g5.i, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package g5;

public final class i {
    public static Object n;
}
