/*
 * Compile-only stand-in for app.core.SettingsMode, an internal of a library that app.core.SettingsRecord copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public final class SettingsMode {
}
