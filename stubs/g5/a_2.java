/*
 * Compile-only stand-in for g5.a_2, an internal of a library that app.work.DispatchLambda copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package g5;

public final class a_2 {
    public java.util.List b;

    public static void a(a_2 builder, String elementName, g_2 descriptor) {
        throw new UnsupportedOperationException();
    }
}
