/*
 * Compile-only stand-in for app.core.Lifecycle, an internal of a library that app.core.SetBase (the type of its list cache) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public abstract class Lifecycle {
}
