/*
 * Compile-only stand-in for R2.g_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package R2;

import java.util.Map;

public final class g_2 {
    public g_2(Map objectEncoders, Map valueEncoders, Object fallbackEncoder) {
    }

    public byte[] b(Object value) {
        throw new UnsupportedOperationException();
    }
}
