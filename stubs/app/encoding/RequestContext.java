/*
 * Compile-only stand-in for app.encoding.RequestContext, an internal of a library that app.json (EncoderRegistry, JsonDataEncoder, MapEntryEncoder, PrimitiveEncoder) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.encoding;

import java.io.IOException;

public interface RequestContext {
    RequestContext add(FieldDescriptor descriptor, Object value) throws IOException;

    RequestContext addLong(FieldDescriptor descriptor, long value) throws IOException;
}
