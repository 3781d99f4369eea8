/*
 * Holds immutably the text of a search that is about to run; equality and hashing depend on that
 * text alone.
 */
package search;

import app.text.StringJoin;

import kotlin.jvm.internal.Intrinsics;

public final class SearchStartingEvent {
    public final String text;

    public SearchStartingEvent(String text) {
        // A null text is rejected here, so hashCode and toString never see a null text.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchStartingEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((SearchStartingEvent) obj).text);
    }

    @Override
    public final int hashCode() {
        // Events with equal text get equal hashes, which matches equals.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return StringJoin.concat(new StringBuilder("SearchStartingEvent(text="), this.text, ")");
    }
}
