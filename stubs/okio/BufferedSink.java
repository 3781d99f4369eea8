/*
 * Compile-only stand-in for okio.BufferedSink, an internal of a library that net.jalvovia.body (the HTTP/1 body sources and sinks) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package okio;

import java.io.IOException;

public interface BufferedSink extends Sink {
    BufferedSink writeUtf8(String string) throws IOException;

    BufferedSink h(long value) throws IOException;
}
