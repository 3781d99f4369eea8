/*
 * Carries the outcome of one screenshot fetch: the package filter it ran with and the items built
 * from the database. FetchScreenshotsCoroutine posts it, and the list and pager screens read it.
 * Equality, hashing and text form all use both fields.
 */
package app.screenshot;

import app.event.Event;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FetchFinishedEvent extends Event {
    public final String packageName;
    public final List list;

    public FetchFinishedEvent(String packageName, ArrayList list) {
        this.packageName = packageName;
        this.list = list;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof FetchFinishedEvent)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.packageName, ((FetchFinishedEvent)other).packageName)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.list, ((FetchFinishedEvent)other).list)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the package hash plus the list hash. A null packageName counts as
        // 0, so the result is then just the list's hash.
        return (this.packageName == null ? 0 : this.packageName.hashCode()) * 0x1F + this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "FetchFinishedEvent(packageName=" + this.packageName + ", list=" + this.list + ")";
    }
}
