/*
 * Compile-only stand-in for app.loader.Loader, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.loader;

public interface Loader {
    void initialize(app.core.LoadCallback callback);
}
