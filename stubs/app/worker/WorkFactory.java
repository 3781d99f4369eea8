/*
 * Compile-only stand-in for app.worker.WorkFactory, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.worker;

import app.inject.ProviderSource;

public final class WorkFactory implements ProviderSource {
    public WorkFactory(Object contextProvider, Object setup, boolean flag) {
    }

    public Object get() {
        throw new UnsupportedOperationException();
    }
}
