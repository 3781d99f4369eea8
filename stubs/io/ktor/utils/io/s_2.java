/*
 * Compile-only stand-in for io.ktor.utils.io.s_2, an internal of a library that app.talsanex.core.ByteChannelWriter copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package io.ktor.utils.io;

public abstract class s_2 implements y_2 {
    public Object S(byte[] source, int length, E4.c_2 continuation) {
        throw new UnsupportedOperationException();
    }
}
