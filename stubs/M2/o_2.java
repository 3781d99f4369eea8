/*
 * Compile-only stand-in for M2.o_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package M2;

public final class o_2 {
    public o_2(Object provider) {
    }

    public Object get() {
        throw new UnsupportedOperationException();
    }
}
