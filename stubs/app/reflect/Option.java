/*
 * Compile-only stand-in for app.reflect.Option, an internal of a library that app.reflect.Settings2 copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.reflect;

public interface Option {
}
