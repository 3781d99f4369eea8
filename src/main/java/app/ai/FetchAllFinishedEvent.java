/*
 * Carries a list of keyboard extensions as an event. Its equality, hash code and text form are all
 * based on that list alone, so two events holding equal lists compare equal.
 */
package app.ai;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.event.Event;

/**
 * Event carrying the list produced by fetching all keyboard extensions.
 */
public final class FetchAllFinishedEvent extends Event {
    public final List list;

    public FetchAllFinishedEvent(List list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchAllFinishedEvent)) return false;
        FetchAllFinishedEvent other = (FetchAllFinishedEvent) o;
        return Intrinsics.areEqual(list, other.list);
    }

    @Override
    public final int hashCode() {
        // Hashes the list directly, so the list is expected to be non-null.
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return "FetchAllFinishedEvent(list=" + list + ")";
    }
}
