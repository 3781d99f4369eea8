/*
 * Compile-only stand-in for app.instance.InstanceHolder, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.instance;

public final class InstanceHolder {
    public InstanceHolder(android.content.Context context) {
    }
}
