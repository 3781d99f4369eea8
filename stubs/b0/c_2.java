/*
 * Compile-only stand-in for b0.c_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package b0;

/** emoji2's DefaultGlyphChecker. */
public class c_2 implements g_2 {
    public static final ThreadLocal b = new ThreadLocal();
    public android.text.TextPaint a;
}
