/*
 * Compile-only stand-in for r5.i, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package r5;

public abstract class i {
    public abstract void e();
}
