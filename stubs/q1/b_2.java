/*
 * Compile-only stand-in for q1.b_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package q1;

public final class b_2 {
    public b_2(String name) {
    }
}
