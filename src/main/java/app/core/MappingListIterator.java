/*
 * Wraps a backing ListIterator so that elements read through it come back converted by the
 * ValueMapper its source list holds. Index queries go to the wrapped iterator unchanged, and add
 * and set are refused with UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends MappingIteratorBase implements ListIterator {

    // 0 when the source is a MappedList, otherwise a MappedListView
    public final int kind;

    public final AbstractList source;

    public MappingListIterator(AbstractList list, ListIterator listIterator, int kind) {
        super(listIterator);
        this.kind = kind;
        this.source = list;
    }

    @Override
    public Object transform(Object input) {
        int mode = this.kind;
        switch (mode) {
            case 0:
                // Reads the converter from the source on every call; kind must match the source's
                // real class, or the cast throws ClassCastException.
                return ((ValueMapper) ((MappedList<?, ?>) this.source).converter).apply(input);
            default:
                return ((ValueMapper) ((MappedListView) this.source).converter).apply(input);
        }
    }

    @Override
    public void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasPrevious() {
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public int nextIndex() {
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public Object previous() {
        return this.transform(((ListIterator) this.iterator).previous());
    }

    @Override
    public int previousIndex() {
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
