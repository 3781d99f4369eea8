/*
 * Compile-only stand-in for io.ktor.utils.io.y_2, an internal of a library that app.talsanex.core.ByteChannelWriter copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package io.ktor.utils.io;

public interface y_2 {
}
