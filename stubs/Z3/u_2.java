/*
 * Compile-only stand-in for Z3.u_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Z3;

public final class u_2 {
    public static m4.a_2 a;
}
