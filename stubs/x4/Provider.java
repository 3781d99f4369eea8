/*
 * Compile-only stand-in for x4.Provider, an internal of a library that app.inject.ProviderSource and ScopedProvider copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package x4;

public interface Provider extends app.provide.ValueSource {
}
