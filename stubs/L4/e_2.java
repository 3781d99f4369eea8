/*
 * Compile-only stand-in for L4.e_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package L4;

public abstract class e_2 {
    public abstract String b();
}
