/*
 * Stand-in for z4.h_2, the renamed ArraysKt (kotlin-stdlib) that app.settings.DumpLogsJob call.
 * It hands each call on to that library API.
 */
package z4;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;

/** r(array, comparator) is sortedWith. */
public final class h_2 {
    public static <T> List<T> r(T[] array, Comparator<? super T> comparator) {
        return ArraysKt.sortedWith(array, comparator);
    }
}
