/*
 * Compile-only stand-in for S0.a_2, an internal of a library that app.work.ObservedFuture copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package S0;

public final class a_2 {
}
