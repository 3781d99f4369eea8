/*
 * Stand-in for y4.Lazy, the renamed kotlin.Lazy (kotlin-stdlib) that app.settings.SettingsFragment2 call.
 * It hands each call on to that library API.
 */
package y4;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
