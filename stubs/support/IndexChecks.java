/*
 * Compile-only stand-in for support.IndexChecks, an internal of a library that app.core.EntryList, ImmutableList and SingletonList copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package support;

public final class IndexChecks {
    public static int checkElementIndex(int index, int size) {
        throw new UnsupportedOperationException();
    }
}
