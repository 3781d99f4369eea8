/*
 * Compile-only stand-in for r1.a_2, an internal of a library that app.talsanex.core.RemoteLogger copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package r1;

public final class a_2 {
    public static a_2 e;
    public static java.util.Set d;
}
