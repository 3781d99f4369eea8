/*
 * Compile-only stand-in for collection.CacheMap, an internal of a library that app.parcel.ParcelReader copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package collection;

public final class CacheMap {
}
