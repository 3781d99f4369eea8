/*
 * Compile-only stand-in for app.core.ConfigOptions, an internal of a library that app.core.ConfigSpec copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public final class ConfigOptions {
}
