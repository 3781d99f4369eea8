/*
 * Compile-only stand-in for app.exec.ExecutorFactory, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.exec;

public final class ExecutorFactory {
    public ExecutorFactory(Object first, Object second, Object third) {
    }

    public ExecutorFactory(Object first, Object second, Object third, Object fourth) {
    }
}
