/*
 * Compile-only stand-in for app.proto.ProtoEncoderContext, an internal of a library that app.json.MapEntryEncoder copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.proto;

import app.encoding.FieldDescriptor;

public final class ProtoEncoderContext {
    public static FieldDescriptor MAP_KEY_FIELD;
    public static FieldDescriptor MAP_VALUE_FIELD;
}
