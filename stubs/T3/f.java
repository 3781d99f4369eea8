/*
 * Compile-only stand-in for T3.f, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package T3;

public final class f {
    public static T3.f l;
}
