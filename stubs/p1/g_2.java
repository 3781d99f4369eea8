/*
 * Compile-only stand-in for p1.g_2, an internal of a library that app.core.PairFactory copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package p1;

public final class g_2 {
    public String a;
    public java.util.List b;
}
