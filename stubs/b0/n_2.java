/*
 * Compile-only stand-in for b0.n_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package b0;

/** emoji2's EmojiProcessCallback. */
public interface n_2 {
    boolean d(CharSequence charSequence, int start, int end, u_2 metadata);

    Object b();
}
