/*
 * Writes a request body straight to stream.b with no framing bytes. close detaches the forwarding
 * timeout and sets the codec's state to 3, and repeated closes are ignored. Writes after close
 * throw, while flushes after close are skipped.
 */
package net.jalvovia.body;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http1.Http1ExchangeCodec;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;

public final class FixedLengthBodySink implements Sink {
  public final Http1ExchangeCodec stream;
  public final ForwardingTimeout timeout;

  public boolean closed;

  public FixedLengthBodySink(final Http1ExchangeCodec exchange) {
    this.stream = exchange;
    this.timeout = new ForwardingTimeout(exchange.b.timeout());
  }

  @Override
  public void close() {
    if (closed) {
      return;
    }
    // The sink is marked closed before the timeout is detached, so the detach runs only once,
    // however many times close is called.
    closed = true;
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
  public void flush() throws IOException {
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
    o5.b_2.c(source.m, 0L, byteCount);
    stream.b.write(source, byteCount);
  }
}
