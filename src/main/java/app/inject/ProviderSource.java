package app.inject;

import x4.Provider;

/**
 * Provider source without extra extensions.
 */
public interface ProviderSource extends Provider {
}
