/*
 * Compile-only stand-in for app.talsanex.core.LogEncoders, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.talsanex.core;

public final class LogEncoders {
    public static LogEncoders DEFAULT;

    public static void ensureInitialized() {
    }

    public void configure(Object config) {
    }
}
