/*
 * Compile-only stand-in for m4.f, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package m4;

public class f {
    public Object a(m4.a_2 key, Object factory) {
        throw new UnsupportedOperationException();
    }

    public void e(Object key, Object value) {
        throw new UnsupportedOperationException();
    }
}
