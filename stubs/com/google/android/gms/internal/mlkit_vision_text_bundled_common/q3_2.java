/*
 * Compile-only stand-in for com.google.android.gms.internal.mlkit_vision_text_bundled_common.q3_2, an internal of a library that app.core.MappedList copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class q3_2 implements java.util.ListIterator {
    public q3_2(java.util.AbstractList list, java.util.ListIterator iterator, int kind) {
    }

    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    public Object next() {
        throw new UnsupportedOperationException();
    }

    public boolean hasPrevious() {
        throw new UnsupportedOperationException();
    }

    public Object previous() {
        throw new UnsupportedOperationException();
    }

    public int nextIndex() {
        throw new UnsupportedOperationException();
    }

    public int previousIndex() {
        throw new UnsupportedOperationException();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(Object value) {
        throw new UnsupportedOperationException();
    }

    public void add(Object value) {
        throw new UnsupportedOperationException();
    }
}
