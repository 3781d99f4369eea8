/*
 * Compile-only stand-in for g5.h_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package g5;

public final class h_2 {
    public String[] f;
    public g_2[] g;
}
