/*
 * Compile-only stand-in for Z3.n_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Z3;

public final class n_2 {
    public Object c;
    public java.util.List a;
}
