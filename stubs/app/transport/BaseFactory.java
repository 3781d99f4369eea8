/*
 * Compile-only stand-in for app.transport.BaseFactory, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.transport;

public final class BaseFactory implements app.inject.ProviderSource {
    public static BaseFactory INSTANCE;

    public Object get() {
        throw new UnsupportedOperationException();
    }
}
