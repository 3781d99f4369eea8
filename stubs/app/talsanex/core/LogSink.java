/*
 * Compile-only stand-in for app.talsanex.core.LogSink, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.talsanex.core;

public interface LogSink {
    void log(Q0.l_2 request);
}
