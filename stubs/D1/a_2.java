/*
 * Compile-only stand-in for D1.a_2, an internal of a library that app.callbacks.ConfigurableCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package D1;

public final class a_2 {
    public static Object b(int priority) {
        return priority;
    }
}
