/*
 * Compile-only stand-in for g0.e0_2, an internal of a library that the app.talsanex.core encoders (SimpleEncoder*, Depth*Encoder, SingleFieldEncoder) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package g0;

public final class e0_2 {
    public static void l(Object value) {
    }
}
