/*
 * Compile-only stand-in for app.format.StringFormatter, an internal of a library that app.core.ClassHandler1-11 copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.format;

public final class StringFormatter {
    public static void ignoreEvent(Object event) {
    }
}
