/*
 * Compile-only stand-in for q1.c_2, an internal of a library that app.talsanex.core.RemoteLogger and app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package q1;

public enum c_2 {
    VERY_LOW
}
