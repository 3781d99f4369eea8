/*
 * Compile-only stand-in for V4.f0_2, an internal of a library that app.work.ObservedFuture copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package V4;

public interface f0_2 {
    Object x(kotlin.jvm.functions.Function1 handler);
}
