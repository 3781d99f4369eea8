/*
 * Compile-only stand-in for O2.d_2, an internal of a library that app.core.ClassHandler1-11 and the app.talsanex.core encoders (SimpleEncoder*, Depth*Encoder, SingleFieldEncoder) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package O2;

public interface d_2 {
    void a(Object value, Object context);
}
