/*
 * Read-only one-element set for an ImmutableArrayMap; iteration and copying go through a
 * SingletonList, while contains asks the map.
 */
package app.core;

import support.ImmutableArrayMap;

import java.util.Iterator;

public final class SingleEntrySet extends ImmutableSetBase {
    public final transient ImmutableListBase entries;
    public final transient ImmutableArrayMap map;

    public SingleEntrySet(ImmutableArrayMap map, SingletonList singletonList) {
        this.map = map;
        this.entries = singletonList;
    }

    @Override
    public final boolean contains(Object obj) {
        // obj is passed straight to map.get, so true means the map holds a non-null value with obj
        // as its key.
        return this.map.get(obj) != null;
    }

    @Override
    public final int copyInto(Object[] target) {
        int copied;
        copied = this.entries.copyInto(target);
        return copied;
    }

    @Override
    public final Iterator iterator() {
        return this.entries.listIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }
}
