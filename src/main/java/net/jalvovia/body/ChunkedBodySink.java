/*
 * Writes a request body to stream.b using HTTP/1.1 chunked transfer encoding. Each write sends one
 * chunk, and close sends the terminating zero-size chunk, detaches the forwarding timeout and sets
 * the codec's state to 3. close and flush are synchronized and do nothing once the sink is closed.
 */
package net.jalvovia.body;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http1.Http1ExchangeCodec;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;

public final class ChunkedBodySink implements Sink {
  public final Http1ExchangeCodec stream;
  public final ForwardingTimeout timeout;

  public boolean closed;

  public ChunkedBodySink(final Http1ExchangeCodec exchange) {
    this.stream = exchange;
    this.timeout = new ForwardingTimeout(exchange.b.timeout());
  }

  @Override
  public synchronized void close() throws IOException {
    if (closed) {
      return;
    }
    closed = true;
    // A zero-size chunk followed by an empty trailer is what marks the end of a chunked body on
    // the wire.
    stream.b.writeUtf8("0\r\n\r\n");
    // Restore the sink's original timeout.
    final Timeout delegate = timeout.e;
    timeout.e = Timeout.NONE;
    delegate.a();
    delegate.b();
    stream.c = 3;
  }

  @Override
  public Timeout timeout() {
    return timeout;
  }

  @Override
  public synchronized void flush() throws IOException {
    if (closed) {
      return;
    }
    stream.b.flush();
  }

  @Override
  public void write(final Buffer source, final long byteCount) throws IOException {
    Intrinsics.checkNotNullParameter(source, "source");
    if (closed) {
      throw new IllegalStateException("closed".toString());
    }
    // Zero-byte writes are skipped, because a zero-size chunk would end the body too early.
    if (byteCount == 0L) {
      return;
    }

    // Each chunk is written as a size line, CRLF, the data, then CRLF; for example, five bytes of
    // hello become a size line, CRLF, hello, CRLF.
    stream.b.h(byteCount);
    stream.b.writeUtf8("\r\n");
    stream.b.write(source, byteCount);
    stream.b.writeUtf8("\r\n");
  }
}
