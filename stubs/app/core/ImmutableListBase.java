/*
 * Compile-only stand-in for app.core.ImmutableListBase, an internal of a library that app.core.EntryList, EntrySet, ImmutableList, SingleEntrySet and SingletonList copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public abstract class ImmutableListBase extends java.util.AbstractList {
    public int copyInto(Object[] target) {
        throw new UnsupportedOperationException();
    }

    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    public int indexOffset() {
        throw new UnsupportedOperationException();
    }

    public Object[] internalArray() {
        throw new UnsupportedOperationException();
    }
}
