/*
 * Compile-only stand-in for app.output.OutputManager, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.output;

public final class OutputManager {
    public OutputManager(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
    }
}
