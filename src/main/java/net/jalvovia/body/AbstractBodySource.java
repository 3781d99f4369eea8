/*
 * Base class for HTTP/1 response body sources that read through stream.a. It wraps that source's
 * timeout in a ForwardingTimeout so the timeout can be detached when the body ends. detachTimeout
 * moves the codec's state from 5 to 6, and a failed read detaches before the exception is
 * rethrown, so subclasses only need to track when input ends.
 */
package net.jalvovia.body;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.http1.Http1ExchangeCodec;

import okio.Buffer;
import okio.ForwardingTimeout;
import okio.Source;
import okio.Timeout;

public abstract class AbstractBodySource implements Source {
  public final Http1ExchangeCodec stream;
  public final ForwardingTimeout timeout;

  /**
   * Set by the subclasses' close methods, and their reads throw once it is true.
   */
  public boolean closed;

  public AbstractBodySource(final Http1ExchangeCodec exchange) {
    this.stream = exchange;
    this.timeout = new ForwardingTimeout(exchange.a.timeout());
  }

  public final void detachTimeout() {
    final Http1ExchangeCodec stream = this.stream;
    final int state = stream.c;
    // Already detached once the stream reached state 6.
    if (state == 6) {
      return;
    }
    // Any state other than 5 or 6 is a usage error and throws an exception.
    if (state != 5) {
      throw new IllegalStateException("state: " + stream.c);
    }
    final Timeout delegate = timeout.e;
    // After this, the ForwardingTimeout no longer passes timeout settings to the wrapped delegate.
    timeout.e = Timeout.NONE;
    delegate.a();
    delegate.b();
    // Setting state 6 makes any later call return early at the check above.
    stream.c = 6;
  }

  @Override
  public final Timeout timeout() {
    return timeout;
  }

  @Override
  public long read(final Buffer sink, final long byteCount) throws IOException {
    Intrinsics.checkNotNullParameter(sink, "sink");
    try {
      return stream.a.read(sink, byteCount);
    } catch (final IOException e) {
      ((RealConnection) stream.e).k();
      // The timeout is detached before rethrowing, so the codec leaves state 5 even when a read
      // fails.
      detachTimeout();
      throw e;
    }
  }
}
