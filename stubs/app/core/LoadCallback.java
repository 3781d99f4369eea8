/*
 * Compile-only stand-in for app.core.LoadCallback, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public abstract class LoadCallback {
}
