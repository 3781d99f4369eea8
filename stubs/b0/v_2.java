/*
 * Compile-only stand-in for b0.v_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package b0;

/** emoji2's EmojiSpan. */
public class v_2 {
}
