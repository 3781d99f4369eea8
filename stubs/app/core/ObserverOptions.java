/*
 * Compile-only stand-in for app.core.ObserverOptions, an internal of a library that app.core.ClassHandler1-11 copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public final class ObserverOptions {
    public ObserverOptions(int tag) {
    }
}
