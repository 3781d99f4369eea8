/*
 * Compile-only stand-in for util.ErrorReporter, an internal of a library that app.naming.JndiLookup copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package util;

public final class ErrorReporter {
    public static void report(String message, Throwable throwable) {
    }
}
