/*
 * Compile-only stand-in for m4.a_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package m4;

public final class a_2 {
}
