/*
 * Compile-only stand-in for b0.u_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package b0;

/** emoji2's EmojiMetadata: the cached glyph state (c) and its metadata table (c()). */
public class u_2 {
    public int c;

    public A4.e_2 c() {
        return new A4.e_2();
    }
}
