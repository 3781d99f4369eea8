/*
 * Compile-only stand-in for W1.j4_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package W1;

public final class j4_2 {
    public static g5.g_2 b(String serialName, Object kind, g5.g_2[] typeParameters, Object builder) {
        throw new UnsupportedOperationException();
    }
}
