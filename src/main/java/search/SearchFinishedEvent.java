/*
 * Holds immutably the text of a finished search with its result list; equality, hashing and the
 * string form are built from both fields.
 */
package search;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFinishedEvent {
    public final String text;
    public final List list;

    /**
     * Only text is null-checked. A null list still passes equals through areEqual, but hashCode
     * would throw on it.
     */
    public SearchFinishedEvent(String text, List list) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchFinishedEvent)) {
            return false;
        }
        SearchFinishedEvent searchFinishedEvent = (SearchFinishedEvent) obj;
        return Intrinsics.areEqual(this.text, searchFinishedEvent.text) && Intrinsics.areEqual(this.list, searchFinishedEvent.list);
    }

    @Override
    public final int hashCode() {
        // Equals 31 times the text hash plus the list hash, so any two events that are equal get
        // the same hash.
        return this.list.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SearchFinishedEvent(text=" + this.text + ", list=" + this.list + ")";
    }
}
