/*
 * Stand-in for y4.LazyThreadSafetyMode, the renamed kotlin.LazyThreadSafetyMode (kotlin-stdlib) that app.settings.SettingsFragment2 call.
 * It hands each call on to that library API.
 */
package y4;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED(kotlin.LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(kotlin.LazyThreadSafetyMode.PUBLICATION),
    NONE(kotlin.LazyThreadSafetyMode.NONE);

    public final kotlin.LazyThreadSafetyMode mode;

    LazyThreadSafetyMode(kotlin.LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
