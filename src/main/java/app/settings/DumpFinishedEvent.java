/*
 * Event carrying the Uri that DumpLogsJob wrote logs to, posted once the dump ends.
 */
package app.settings;

import android.net.Uri;

public final class DumpFinishedEvent extends app.event.Event {
    public final Uri uri;

    public DumpFinishedEvent(Uri uri) {
        this.uri = uri;
    }

    /**
     * Two events are equal when their uris are equal, with two null uris counting as equal; to
     * match, hashCode maps a null uri to 0.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DumpFinishedEvent)) {
            return false;
        }
        DumpFinishedEvent dumpFinishedEvent = (DumpFinishedEvent) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, dumpFinishedEvent.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Uri uri = this.uri;
        return uri == null ? 0 : uri.hashCode();
    }

    @Override
    public final String toString() {
        return "DumpFinishedEvent(uri=" + this.uri + ")";
    }
}
