/*
 * Compile-only stand-in for app.encoding.FieldDescriptor, an internal of a library that app.json (EncoderRegistry, JsonDataEncoder, MapEntryEncoder, PrimitiveEncoder) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.encoding;

public final class FieldDescriptor {
    public String name;
}
