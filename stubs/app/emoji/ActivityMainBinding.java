/*
 * Compile-only stand-in for app.emoji.ActivityMainBinding, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.emoji;

public final class ActivityMainBinding {
    public ActivityMainBinding(Object contextProvider) {
    }
}
