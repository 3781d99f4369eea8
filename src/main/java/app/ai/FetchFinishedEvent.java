/*
 * Wraps the result of a single keyboard extension lookup as an event whose equality, hash code and
 * text form depend only on the wrapped entity.
 */
package app.ai;

import io.github.fensalio.talsanex.database.entity.KeyboardExtensionEntity;

import kotlin.jvm.internal.Intrinsics;
import app.event.Event;

/**
 * Event fired when the fetch coroutine completes.
 * Contains the fetched KeyboardExtension entity, or null if none was found.
 */
public final class FetchFinishedEvent extends Event {
    public final KeyboardExtensionEntity entity;

    public FetchFinishedEvent(KeyboardExtensionEntity entity) {
        this.entity = entity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FetchFinishedEvent)) return false;
        FetchFinishedEvent other = (FetchFinishedEvent) o;
        // Intrinsics.areEqual treats two nulls as equal, so two empty results compare equal.
        return Intrinsics.areEqual(entity, other.entity);
    }

    @Override
    public final int hashCode() {
        // A null entity hashes to 0, which agrees with the null-tolerant equality above.
        return entity == null ? 0 : entity.hashCode();
    }

    @Override
    public final String toString() {
        return "FetchFinishedEvent(entity=" + entity + ")";
    }
}
