/*
 * Compile-only stand-in for D5.f, an internal of a library that app.callbacks.ConfigurableCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package D5;

public enum f {
    OVERRIDE_READ_ONLY
}
