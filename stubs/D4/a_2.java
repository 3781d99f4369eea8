/*
 * Compile-only stand-in for D4.a_2, an internal of a library that app.talsanex.core.ByteChannelWriter copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package D4;

public enum a_2 {
    COROUTINE_SUSPENDED
}
