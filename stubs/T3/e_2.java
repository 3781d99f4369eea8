/*
 * Compile-only stand-in for T3.e_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package T3;

public final class e_2 {
    public m4.f t;
    public T3.g_2 v;
}
