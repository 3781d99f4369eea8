/*
 * Compile-only stand-in for d5.d_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package d5;

public abstract class d_2 {
    public abstract void b();
}
