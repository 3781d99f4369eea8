/*
 * Compile-only stand-in for z0.p_2, an internal of a library that app.callbacks.ConfigurableCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package z0;

public class p_2 {
}
