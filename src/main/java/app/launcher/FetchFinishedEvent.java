package app.launcher;

import java.util.List;
import java.util.Objects;

import app.event.Event;

/** The launcher rows that ChecksViewModel.loadChecks read: one per app with screenshots, or none. */
public final class FetchFinishedEvent extends Event {
    public final List<Object> list;

    public FetchFinishedEvent(List<Object> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FetchFinishedEvent && Objects.equals(list, ((FetchFinishedEvent) other).list);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(list);
    }

    @Override
    public String toString() {
        return "FetchFinishedEvent(list=" + list + ")";
    }
}
