/*
 * Compile-only stand-in for app.loader.NamedThreadFactory, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.loader;

public final class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
    public NamedThreadFactory(String name) {
    }

    public Thread newThread(Runnable runnable) {
        throw new UnsupportedOperationException();
    }
}
