/*
 * Compile-only stand-in for support.ImmutableArrayMap, an internal of a library that app.core.EntrySet and SingleEntrySet copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package support;

public class ImmutableArrayMap {
    public Object get(Object key) {
        throw new UnsupportedOperationException();
    }
}
