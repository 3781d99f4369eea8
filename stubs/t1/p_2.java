/*
 * Compile-only stand-in for t1.p_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package t1;

public final class p_2 {
    public static void b(android.content.Context context) {
    }

    public static p_2 a() {
        throw new UnsupportedOperationException();
    }

    public Q0.m_2 c(Object destination) {
        throw new UnsupportedOperationException();
    }
}
