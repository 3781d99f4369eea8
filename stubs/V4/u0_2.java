/*
 * Compile-only stand-in for V4.u0_2, an internal of a library that app.core.ErrorMapper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package V4;

public class u0_2 extends RuntimeException {
}
