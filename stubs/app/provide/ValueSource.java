/*
 * Compile-only stand-in for app.provide.ValueSource, an internal of a library that app.emoji.EmojiInitializer and app.inject.ScopedProvider copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.provide;

public interface ValueSource {
    Object get();
}
