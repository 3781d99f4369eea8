/*
 * Compile-only stand-in for app.transport.RuntimeComponent, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.transport;

import app.emoji.ActivityMainBinding;
import app.instance.InstanceHolder;
import app.provide.ValueSource;

public final class RuntimeComponent {
    public ValueSource baseProvider;
    public InstanceHolder contextInstance;
    public ValueSource registryProvider;
    public ActivityMainBinding binding;
    public ValueSource storeProvider;
    public ValueSource runtimeProvider;
}
