/*
 * Compile-only stand-in for t1.o_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package t1;

public interface o_2 {
    void a(q1.a_2 event);
}
