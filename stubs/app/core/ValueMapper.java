/*
 * Compile-only stand-in for app.core.ValueMapper, an internal of a library that app.core.MappedList and MappingListIterator copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

public interface ValueMapper {
    Object apply(Object input);
}
