/*
 * Compile-only stand-in for okio.Sink, an internal of a library that net.jalvovia.body (the HTTP/1 body sources and sinks) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package okio;

import java.io.IOException;

public interface Sink extends java.io.Closeable, java.io.Flushable {
    void write(Buffer source, long byteCount) throws IOException;

    Timeout timeout();
}
