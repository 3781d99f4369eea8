/*
 * Compile-only stand-in for meta.Descriptors, an internal of a library that app.core.Handler* (HandlerAlpha ... HandlerZeta) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package meta;

public final class Descriptors {
    public static void build(Object descriptor) {
    }

    public static Object annotate(Class annotationType, Object value) {
        throw new UnsupportedOperationException();
    }

    public static Object tagged(Object descriptor, int tag) {
        throw new UnsupportedOperationException();
    }
}
