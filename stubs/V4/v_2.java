/*
 * Compile-only stand-in for V4.v_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package V4;

public abstract class v_2 {
}
