/*
 * Compile-only stand-in for o1.c_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package o1;

/** The init lambda of content() that adds one text part. */
public final class c_2 {
    public c_2(String text, int kind) {
    }
}
