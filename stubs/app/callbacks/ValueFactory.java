/*
 * Compile-only stand-in for app.callbacks.ValueFactory, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.callbacks;

import app.inject.ProviderSource;

public final class ValueFactory implements ProviderSource {
    public ValueFactory() {
    }

    public ValueFactory(Object contextProvider) {
    }

    public Object get() {
        throw new UnsupportedOperationException();
    }
}
