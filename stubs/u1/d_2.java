/*
 * Compile-only stand-in for u1.d_2, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package u1;

/** datatransport's CreationContextFactory. */
public final class d_2 {
    public d_2(android.content.Context context, C1.b_2 wallClock, C1.b_2 monotonicClock) {
    }
}
