/*
 * Compile-only stand-in for X1.v0_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package X1;

/** Gemini's content(role) { ... } builder. */
public final class v0_2 {
    public static p1.h_2 a(String role, Object init) {
        return new p1.h_2(role);
    }
}
