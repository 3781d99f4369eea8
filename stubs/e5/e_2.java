/*
 * Compile-only stand-in for e5.e_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package e5;

public final class e_2 {
    public Object a;
}
