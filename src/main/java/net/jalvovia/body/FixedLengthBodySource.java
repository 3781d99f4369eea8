/*
 * Reads a response body of known length, counting down remaining and reporting end of input once
 * it reaches zero. The timeout is detached as soon as the body has been fully read, or at
 * construction when the body is empty. A stream that ends early throws a protocol error.
 */
package net.jalvovia.body;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.http1.Http1ExchangeCodec;

import okio.Buffer;

public final class FixedLengthBodySource extends AbstractBodySource {
  public final Http1ExchangeCodec stream;

  public long remaining;

  public FixedLengthBodySource(final Http1ExchangeCodec exchange, final long length) {
    super(exchange);

    this.stream = exchange;
    this.remaining = length;

    // An empty body is already complete, so the timeout is detached right at construction.
    if (remaining == 0L) {
      detachTimeout();
    }
  }

  @Override
  public void close() {
    if (closed) {
      return;
    }

    // Only a body that has not been fully read needs cleanup here, and then only when the o5.b_2.i
    // check returns false.
    if (remaining != 0L && !o5.b_2.i(this, TimeUnit.MILLISECONDS)) {
      ((RealConnection) stream.e).k();
      detachTimeout();
    }

    closed = true;
  }

  @Override
  public long read(final Buffer sink, final long byteCount) throws IOException {
    Intrinsics.checkNotNullParameter(sink, "sink");
    if (byteCount < 0) {
      final String message = B.i.i("byteCount < 0: ", byteCount);
      throw new IllegalArgumentException(message.toString());
    }

    if (closed) {
      throw new IllegalStateException("closed".toString());
    }

    // Returns -1 to signal the end of the body, as the Source.read contract requires.
    if (remaining == 0L) {
      return -1L;
    }

    // A read never asks for more than remains; for example, with remaining 10 and byteCount 8192,
    // at most 10 bytes are read.
    final long n = super.read(sink, Math.min(remaining, byteCount));
    // Reaching end of stream while remaining is still above zero means fewer bytes arrived than
    // the declared length.
    if (n == -1L) {
      ((RealConnection) stream.e).k();
      final ProtocolException e = new ProtocolException("unexpected end of stream");
      detachTimeout();
      throw e;
    }

    remaining -= n;
    if (remaining == 0L) {
      detachTimeout();
    }

    return n;
  }
}
