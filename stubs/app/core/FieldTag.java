/*
 * Compile-only stand-in for app.core.FieldTag, an internal of a library that app.core.Handler* (HandlerAlpha ... HandlerZeta) copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public @interface FieldTag {
}
