/*
 * Compile-only stand-in for Z3.f, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Z3;

public final class f {
    public f(int kind, Object receiver) {
    }
}
