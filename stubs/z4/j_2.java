/*
 * Stand-in for z4.j_2, the renamed ArraysKt (kotlin-stdlib) that app.settings.SettingsFragment call.
 * It hands each call on to that library API.
 */
package z4;

import java.util.List;

import kotlin.collections.ArraysKt;

/** d(array) is asList. */
public final class j_2 {
    public static <T> List<T> d(T[] array) {
        return ArraysKt.asList(array);
    }
}
