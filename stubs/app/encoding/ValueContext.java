/*
 * Compile-only stand-in for app.encoding.ValueContext, an internal of a library that app.json (EncoderRegistry, JsonDataEncoder, MapEntryEncoder, PrimitiveEncoder) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.encoding;

import java.io.IOException;

public interface ValueContext {
    ValueContext writeString(String value) throws IOException;

    ValueContext writeBoolean(boolean value) throws IOException;
}
