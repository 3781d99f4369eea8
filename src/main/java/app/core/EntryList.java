/*
 * Presents an EntrySet's interleaved key/value array as a read-only list of map entries, one entry
 * per pair.
 */
package app.core;

import support.IndexChecks;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends ImmutableListBase {
    public final transient EntrySet map;

    public EntryList(EntrySet entrySet) {
        this.map = entrySet;
    }

    @Override
    public final Object get(int i) {
        EntrySet entrySet = this.map;
        IndexChecks.checkElementIndex(i, entrySet.size);
        // Keys and values are stored interleaved.
        int keyIndex = i + i;
        Object[] entries = entrySet.entries;
        Object key = entries[keyIndex];
        Objects.requireNonNull(key);
        Object value = entries[keyIndex + 1];
        Objects.requireNonNull(value);
        // Each call builds a new entry object; a null key or value throws before the entry is
        // built.
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
