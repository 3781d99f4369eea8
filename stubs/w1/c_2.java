/*
 * Compile-only stand-in for w1.c_2, an internal of a library that app.callbacks.ProductDetailsCallback copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package w1;

public enum c_2 {
    MESSAGE_TOO_OLD
}
