/*
 * Compile-only stand-in for okio.Source, an internal of a library that net.jalvovia.body (the HTTP/1 body sources and sinks) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package okio;

import java.io.IOException;

public interface Source extends java.io.Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    Timeout timeout();
}
