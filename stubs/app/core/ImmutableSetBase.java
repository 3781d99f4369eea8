/*
 * Compile-only stand-in for app.core.ImmutableSetBase, an internal of a library that app.core.EntrySet and SingleEntrySet copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public abstract class ImmutableSetBase extends java.util.AbstractSet {
    public ImmutableListBase cachedList;

    public int copyInto(Object[] target) {
        throw new UnsupportedOperationException();
    }
}
