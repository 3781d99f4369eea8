/*
 * Stand-in for z4.i, the renamed CollectionsKt (kotlin-stdlib) that app.settings.DumpLogsJob call.
 * It hands each call on to that library API.
 */
package z4;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** z(iterable) is toList. */
public final class i {
    public static <T> List<T> z(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
