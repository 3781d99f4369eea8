/*
 * Compile-only stand-in for E4.c_2, an internal of a library that app.talsanex.core.ByteChannelWriter copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package E4;

public interface c_2 {
}
