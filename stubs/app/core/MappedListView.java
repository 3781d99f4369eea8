/*
 * Compile-only stand-in for app.core.MappedListView, an internal of a library that app.core.MappingListIterator copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public abstract class MappedListView extends java.util.AbstractList {
    public Object converter;
}
