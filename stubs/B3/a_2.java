/*
 * Compile-only stand-in for B3.a_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package B3;

/** A frame-callback host of the copied animation code. */
public class a_2 {
}
