/*
 * Compile-only stand-in for B.i, an internal of a library that the app.talsanex.core encoders (SimpleEncoder*, Depth*Encoder, SingleFieldEncoder) and net.jalvovia.body copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package B;

public final class i {
    public static void z(Object descriptor) {
    }

    public static Object p(Class annotationType, Object value) {
        throw new UnsupportedOperationException();
    }

    public static Object e(Object descriptor, int tag) {
        throw new UnsupportedOperationException();
    }

    public static String i(String prefix, long value) {
        throw new UnsupportedOperationException();
    }
}
