/*
 * Compile-only stand-in for Q2.e_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Q2;

import java.io.Writer;

public final class e_2 {
    public Writer b;

    public e_2(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
    }

    public e_2 e(Object value) {
        throw new UnsupportedOperationException();
    }

    public void g() {
    }
}
