/*
 * Compile-only stand-in for app.core.MappingIteratorBase, an internal of a library that app.core.MappingListIterator copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public abstract class MappingIteratorBase implements java.util.Iterator {
    public final java.util.Iterator iterator;

    public MappingIteratorBase(java.util.Iterator iterator) {
        this.iterator = iterator;
    }

    public abstract Object transform(Object input);

    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    public Object next() {
        throw new UnsupportedOperationException();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
