/*
 * Shows a backing list as a list of converted elements. get, remove and iteration pass each
 * element through the converter when it is accessed, so a value is recomputed on every read. Each
 * constructor sets kind to match the converter it stores, and the casts in get, remove and
 * listIterator depend on that. Size, emptiness and removals act on the backing list directly.
 */
package app.core;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedList<From, To> extends AbstractList<To> implements RandomAccess, Serializable {

    // 0: elements go through a ValueMapper, otherwise through the ML Kit mapper
    public final int kind;

    public final List<From> list;

    public final Object converter;

    public MappedList(com.google.android.gms.internal.mlkit_vision_text_bundled_common.r3_2 delegate, com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2 converter) {
        super();
        this.kind = 1;
        // Calling getClass() on a null list throws NullPointerException, so a null delegate fails
        // here instead of on first access.
        delegate.getClass();
        this.list = delegate;
        this.converter = converter;
    }

    public MappedList(List list, ValueMapper transform) {
        super();
        this.kind = 0;
        // The same null check as in the other constructor.
        list.getClass();
        this.list = list;
        this.converter = transform;
    }

    public To get(int index) {
        int mode;
        Object from;
        mode = kind;
        switch (mode) {
            case 0:
                from = list.get(index);
                // Example: with three backing items, get(1) reads item 1 and returns the mapper's
                // result; calling get(1) again runs the mapper again.
                return (To) ((ValueMapper) converter).apply(from);
            default:
                from = list.get(index);
                return (To) ((com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2) converter).b(from);
        }
    }

    public boolean isEmpty() {
        int i;
        i = kind;
        switch (i) {
            case 0:
            default:
                return list.isEmpty();
        }
    }

    public Iterator<To> iterator() {
        int i;
        i = kind;
        switch (i) {
            case 0:
            default:
                // AbstractList.listIterator() calls listIterator(0), so iteration uses the
                // kind-specific iterator below.
                return listIterator();
        }
    }

    public ListIterator<To> listIterator(int index) {
        int i;
        i = kind;
        switch (i) {
            case 0:
                return new MappingListIterator(this, list.listIterator(index), 0);
            default:
                return new com.google.android.gms.internal.mlkit_vision_text_bundled_common.q3_2(this, list.listIterator(index), 0);
        }
    }

    public To remove(int index) {
        int mode;
        Object from;
        mode = kind;
        switch (mode) {
            case 0:
                // Removes the element from the backing list, shrinking it by one, and returns that
                // element converted.
                from = list.remove(index);
                return (To) ((ValueMapper) converter).apply(from);
            default:
                from = list.remove(index);
                return (To) ((com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2) converter).b(from);
        }
    }

    public void removeRange(int start, int end) {
        List list;
        switch (this.kind) {
            case 0:
            default:
                list = this.list;
                // Clearing the subList view deletes the range [start, end) from the backing list
                // itself.
                list.subList(start, end).clear();
                break;
        }
    }

    public int size() {
        int i;
        i = kind;
        switch (i) {
            case 0:
            default:
                return list.size();
        }
    }
}
