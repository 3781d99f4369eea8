/*
 * Compile-only stand-in for app.registration.EncoderConfig, an internal of a library that app.json.EncoderRegistry copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.registration;

public interface EncoderConfig {
    EncoderConfig registerEncoder(Class type, app.encoding.ObjectEncoder encoder);
}
