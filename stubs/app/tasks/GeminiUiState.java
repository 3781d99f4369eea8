/*
 * Compile-only stand-in for app.tasks.GeminiUiState, an internal of a library that app.emoji.EmojiInitializer copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.tasks;

public final class GeminiUiState implements Runnable {
    public GeminiUiState(Object loader, Object callback, Object executor, int kind) {
    }

    public void run() {
        throw new UnsupportedOperationException();
    }
}
