/*
 * Compile-only stand-in for p1.z_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package p1;

/** Gemini's public exception (message, cause, code). */
public class z_2 extends RuntimeException {
    public z_2(String message, Throwable cause, int code) {
        super(message, cause);
    }
}
