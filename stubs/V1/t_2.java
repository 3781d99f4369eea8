/*
 * Compile-only stand-in for V1.t_2, an internal of a library that app.talsanex.core.ByteChannelWriter copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package V1;

public final class t_2 {
}
