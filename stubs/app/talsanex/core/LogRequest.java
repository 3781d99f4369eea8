/*
 * Compile-only stand-in for app.talsanex.core.LogRequest, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.talsanex.core;

public final class LogRequest {
    public LogRequest(Q0.r_2 holder) {
    }
}
