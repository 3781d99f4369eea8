/*
 * Compile-only stand-in for app.encoding.ValueEncoder, an internal of a library that app.json (EncoderRegistry, JsonDataEncoder, MapEntryEncoder, PrimitiveEncoder) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
