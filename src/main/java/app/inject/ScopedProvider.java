package app.inject;

import x4.Provider;

/**
 * Caches the first value from its delegate and returns it on every later call, computing it at
 * most once across threads.
 */
public final class ScopedProvider implements Provider {
    /** Marker meaning the value has not been computed yet. */
    public static final Object UNINITIALIZED = new Object();
    /** The actual instance of the scoped object. */
    public volatile Object instance;
    /** Used to retrieve the scoped instance the first time one is required. */
    public volatile Provider delegate;

    public static Provider of(ProviderSource provider) {
        // Wrapping an already scoped provider again would add a second lock and cache for no gain,
        // so it is returned as is.
        if ((Object) provider instanceof ScopedProvider) return provider;
        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.delegate = provider;
        return scoped;
    }

    @Override
    public final Object get() {
        Object fieldValue = instance;
        // Fast path without locking; the volatile read sees a value published by another thread.
        if (fieldValue == UNINITIALIZED) {
            synchronized (this) {
                fieldValue = instance;
                if (fieldValue == UNINITIALIZED) {
                    fieldValue = delegate.get();
                    // The delegate may have called back into this provider and stored a value; a
                    // different one there means two instances exist.
                    Object currentFieldValue = instance;
                    // instance value may have been set recursively.
                    if (currentFieldValue != UNINITIALIZED && currentFieldValue != fieldValue) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + currentFieldValue + " & " + fieldValue + ". This is likely due to a circular dependency.");
                    }
                    instance = fieldValue;
                    // Dropping the delegate lets it and whatever it holds be collected once the
                    // value is cached.
                    delegate = null;  // Only delegate once.
                }
            }
        }
        return fieldValue;
    }
}
