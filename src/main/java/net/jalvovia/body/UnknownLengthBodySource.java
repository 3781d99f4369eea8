/*
 * Reads a response body of unknown length, which lasts until the underlying stream ends. The first
 * -1 sets endOfInput and detaches the timeout, and later reads return -1 without touching the
 * stream.
 */
package net.jalvovia.body;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http1.Http1ExchangeCodec;

import okio.Buffer;

public final class UnknownLengthBodySource extends AbstractBodySource {
  public boolean endOfInput;

  public UnknownLengthBodySource(final Http1ExchangeCodec exchange) {
    super(exchange);
  }

  @Override
  public void close() {
    if (closed) {
      return;
    }

    // An early close detaches the timeout here; if the end was already reached, read has already
    // detached it.
    if (!endOfInput) {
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

    if (endOfInput) {
      return -1L;
    }

    // byteCount is passed through unchanged, since there is no remaining length to cap it.
    final long n = super.read(sink, byteCount);
    if (n == -1L) {
      endOfInput = true;
      detachTimeout();
      return -1L;
    }

    return n;
  }
}
