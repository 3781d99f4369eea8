/*
 * Compile-only stand-in for o1.g_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package o1;

/** Gemini's GenerativeModel as the chat uses it. */
public interface g_2 {
    Y4.q c(p1.h_2[] prompt);
}
