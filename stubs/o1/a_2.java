/*
 * Compile-only stand-in for o1.a_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package o1;

/** The chat's response collector. */
public final class a_2 {
    public a_2(StringBuilder text, java.util.LinkedList first, java.util.LinkedList second, Object continuation) {
    }
}
