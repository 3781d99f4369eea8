/*
 * Compile-only stand-in for app.reflect.TypeStrings, an internal of a library that app.reflect.ParameterizedTypeImpl and TypeNameFunction copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.reflect;

public final class TypeStrings {
    public static String typeToString(java.lang.reflect.Type type) {
        throw new UnsupportedOperationException();
    }
}
