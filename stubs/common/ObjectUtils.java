/*
 * Compile-only stand-in for common.ObjectUtils, an internal of a library that app.core.ConfigSpec copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package common;

public final class ObjectUtils {
    public static boolean equal(Object first, Object second) {
        throw new UnsupportedOperationException();
    }
}
