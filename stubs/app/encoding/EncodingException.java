/*
 * Compile-only stand-in for app.encoding.EncodingException, an internal of a library that app.json (EncoderRegistry, JsonDataEncoder, MapEntryEncoder, PrimitiveEncoder) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
