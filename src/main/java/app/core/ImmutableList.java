/*
 * Fixed-size list over the first count slots of a backing array, which may be longer than count.
 * get, copyInto, size and endIndex all stop at count, with indexOffset 0, so internalArray is read
 * only over [0, count). EMPTY is a shared zero-length instance.
 */
package app.core;

import support.IndexChecks;

import java.util.Objects;

public final class ImmutableList extends ImmutableListBase {
    public static final ImmutableList EMPTY = new ImmutableList(0, new Object[0]);
    public final transient int count;
    public final transient Object[] elements;

    public ImmutableList(int count, Object[] elements) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyInto(Object[] other) {
        // Copies to the start of other, which must hold at least count slots or arraycopy throws;
        // with count 3 it fills other[0..2] and returns 3.
        System.arraycopy(this.elements, 0, other, 0, this.count);
        return this.count;
    }

    @Override
    public final int endIndex() {
        return this.count;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.count);
        Object obj = this.elements[index];
        // A null slot inside the range throws here instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int indexOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
