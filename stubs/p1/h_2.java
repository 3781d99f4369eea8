/*
 * Compile-only stand-in for p1.h_2, an internal of a library that app.worker.WorkHelper and app.core.PairFactory copy.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package p1;

/** Gemini's Content: its role. */
public final class h_2 {
    public final String a;

    public h_2(String role) {
        this.a = role;
    }

    public h_2(String role, java.util.List parts) {
        this.a = role;
    }
}
