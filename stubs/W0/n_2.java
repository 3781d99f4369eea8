/*
 * Compile-only stand-in for W0.n_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package W0;

public abstract class n_2 {
    public abstract void close();
}
