/*
 * Compile-only stand-in for app.parcel.ParcelBase, an internal of a library that app.parcel.ParcelReader copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.parcel;

import collection.CacheMap;

public abstract class ParcelBase {
    public final CacheMap readCache;
    public final CacheMap writeCache;
    public final CacheMap classCache;

    public ParcelBase(CacheMap readCache, CacheMap writeCache, CacheMap classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract ParcelBase copy();

    public abstract boolean seekToTag(int tag);

    public abstract void beginSection(int tag);
}
