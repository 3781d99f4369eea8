/*
 * Compile-only stand-in for q1.a_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package q1;

public final class a_2 {
    public a_2(byte[] payload, c_2 priority) {
    }
}
