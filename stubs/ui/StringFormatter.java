/*
 * Compile-only stand-in for ui.StringFormatter, an internal of a library that app.core.Handler* (HandlerAlpha ... HandlerZeta) and app.fragment.BaseItemAdapter copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package ui;

public final class StringFormatter {
    public static void format(Object value) {
    }
}
