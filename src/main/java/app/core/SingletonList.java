/*
 * One-element list that reads its element from an offset into a shared array.
 */
package app.core;

import support.IndexChecks;

import java.util.Objects;

public final class SingletonList extends ImmutableListBase {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public SingletonList(int offset, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.size = 1;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.size);
        // The size is fixed at 1, so only i = 0 passes the check and the read is elements[offset];
        // with offset 4 it returns elements[4].
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
