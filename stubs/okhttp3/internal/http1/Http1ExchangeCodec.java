/*
 * Compile-only stand-in for okhttp3.internal.http1.Http1ExchangeCodec, an internal of a library that net.jalvovia.body (the HTTP/1 body sources and sinks) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package okhttp3.internal.http1;

import okhttp3.internal.connection.RealConnection;
import okio.BufferedSink;
import okio.BufferedSource;

public final class Http1ExchangeCodec {
    public BufferedSource a;
    public BufferedSink b;
    public int c;
    public RealConnection e;
}
