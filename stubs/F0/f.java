/*
 * Compile-only stand-in for F0.f, an internal of a library that app.worker.WorkHelper copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package F0;

/** viewpager2's FragmentStateAdapter. */
public class f {
}
