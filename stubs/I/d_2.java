/*
 * Compile-only stand-in for I.d_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package I;

/** androidx.core's PaintCompat.hasGlyph. */
public final class d_2 {
    public static boolean a(android.text.TextPaint paint, String string) {
        return false;
    }
}
