/*
 * Compile-only stand-in for app.talsanex.core.LogConfig, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.talsanex.core;

public final class LogConfig {
    public int format;
}
