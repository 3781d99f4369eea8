/*
 * Compile-only stand-in for app.json.DateEncoder, an internal of a library that app.json.EncoderRegistry copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.json;

public final class DateEncoder implements app.encoding.ValueEncoder {
    public void encode(Object value, Object context) {
        throw new UnsupportedOperationException();
    }
}
