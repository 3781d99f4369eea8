/*
 * Exposes the pairs of an ImmutableArrayMap as a read-only set, backed by an array of alternating
 * keys and values. Membership is checked against the map itself, while iteration and copying go
 * through an EntryList built on first use and kept in the inherited cachedList field, so both
 * paths share one list view.
 */
package app.core;

import support.ImmutableArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends ImmutableSetBase {
    public final transient Object[] entries;
    public final transient ImmutableArrayMap map;
    public final transient int size;

    public EntrySet(ImmutableArrayMap map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // Size is half the array length, so every key/value pair is
        // reachable.
        this.size = entries.length / 2;
    }

    @Override
    public final boolean contains(Object obj) {
        boolean found;
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Only a Map.Entry whose non-null value equals the map's value for its key counts;
            // null values and non-entry objects give false.
            if (value != null && value.equals(this.map.get(key))) {
                found = true;
                return found;
            }
        }
        found = false;
        return found;
    }

    @Override
    public final int copyInto(Object[] target) {
        int copied;
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new EntryList(this);
            this.cachedList = list;
        }
        copied = list.copyInto(target);
        return copied;
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase list = this.cachedList;
        if (list == null) {
            list = new EntryList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
