/*
 * Compile-only stand-in for app.constraint.ObserverRegistry, an internal of a library that app.core.ClassHandler1-11 copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.constraint;

public final class ObserverRegistry {
    public static void register(Object descriptor) {
    }

    public static Object bind(Class annotationType, Object value) {
        throw new UnsupportedOperationException();
    }

    public static Object withIndex(Object descriptor, int index) {
        throw new UnsupportedOperationException();
    }
}
