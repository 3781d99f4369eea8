/*
 * Compile-only stand-in for o5.b_2, an internal of a library that net.jalvovia.body.FixedLengthBodySink and FixedLengthBodySource copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package o5;

import java.util.concurrent.TimeUnit;

public final class b_2 {
    public static void c(long size, long offset, long byteCount) {
    }

    public static boolean i(okio.Source source, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }
}
