/*
 * Compile-only stand-in for o1.b_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package o1;

/** The chat's completion handler. */
public final class b_2 {
    public b_2(Object chat, p1.h_2 prompt, java.util.LinkedList first, java.util.LinkedList second, StringBuilder text, Object continuation) {
    }
}
