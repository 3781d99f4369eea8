/*
 * Compile-only stand-in for okio.Timeout, an internal of a library that net.jalvovia.body (the HTTP/1 body sources and sinks) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package okio;

public class Timeout {
    public static Timeout NONE;

    public void a() {
    }

    public void b() {
    }
}
