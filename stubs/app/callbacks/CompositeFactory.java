/*
 * Compile-only stand-in for app.callbacks.CompositeFactory, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.callbacks;

import app.inject.ProviderSource;

public final class CompositeFactory implements ProviderSource {
    public CompositeFactory(Object first, Object second) {
    }

    public CompositeFactory(Object first, Object second, Object third) {
    }

    public CompositeFactory(Object first, Object second, Object third, Object fourth, Object fifth) {
    }

    public Object get() {
        throw new UnsupportedOperationException();
    }
}
