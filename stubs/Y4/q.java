/*
 * Compile-only stand-in for Y4.q, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Y4;

/** A kotlinx flow operator (onEach). */
public class q {
    public q(Object upstream, Object action, int kind) {
    }
}
