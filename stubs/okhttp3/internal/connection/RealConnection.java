/*
 * Compile-only stand-in for okhttp3.internal.connection.RealConnection, an internal of a library that net.jalvovia.body (the HTTP/1 body sources and sinks) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package okhttp3.internal.connection;

public final class RealConnection {
    public void k() {
    }
}
