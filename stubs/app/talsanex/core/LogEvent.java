/*
 * Compile-only stand-in for app.talsanex.core.LogEvent, an internal of a library that the app.talsanex.core encoders (SimpleEncoder*, Depth*Encoder, SingleFieldEncoder) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.talsanex.core;

public @interface LogEvent {
}
