/*
 * Compile-only stand-in for Y4.o_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package Y4;

/** A kotlinx flow operator (onCompletion). */
public final class o_2 {
    public o_2(Object upstream, Object action) {
    }
}
