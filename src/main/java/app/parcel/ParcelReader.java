package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.CacheMap;

/**
 * Sections are laid out as a length int, then an id int, then a payload. Reading is bounded to
 * startPosition up to endPosition.
 */
public final class ParcelReader extends ParcelBase {

    public final int endPosition;

    public final int startPosition;

    public int position;

    public int lastHeaderPosition = -1;

    public final SparseIntArray offsets = new SparseIntArray();

    public int currentId = -1;

    public final Parcel parcel;

    public final String prefix;

    public ParcelReader(Parcel parcel) {
        // The reader covers the parcel from its current position to dataSize, with an empty prefix
        // and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    @Override
    public final ParcelReader copy() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.position;
        // If this reader has not advanced, the copy reads up to the parent's end. Otherwise it
        // stops at the current position. Caches are shared, and the prefix grows by two spaces per
        // nesting level.
        if (i == this.startPosition) {
            i = this.endPosition;
        }
        return new ParcelReader(parcel, dataPosition, i, this.prefix + "  ", this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final boolean seekToTag(int i) {
        while (true) {
            int i2 = this.position;
            int i3 = this.endPosition;
            if (i2 < i3) {
                int i4 = this.currentId;
                if (i4 == i) {
                    return true;
                }
                // Ids are ordered by their decimal strings, not numerically. "10" sorts before
                // "9", so seeking 9 past a section 10 keeps scanning.
                if (String.valueOf(i4).compareTo(String.valueOf(i)) > 0) {
                    return false;
                }
                int i5 = this.position;
                Parcel parcel = this.parcel;
                parcel.setDataPosition(i5);
                int readInt = parcel.readInt();
                this.currentId = parcel.readInt();
                // The stored length counts from the header's start. A header at 100 with the next
                // section at 140 stores 40.
                this.position += readInt;
            } else {
                // At the end, a match is true only if the last header read carries the wanted id.
                return this.currentId == i;
            }
        }
    }

    @Override
    public final void beginSection(int i) {
        int i2 = this.lastHeaderPosition;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        // Before a new header is written, the previous header's placeholder length is backpatched
        // with the distance from it to the current position.
        if (i2 >= 0) {
            int i3 = sparseIntArray.get(i2);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i3);
            parcel.writeInt(dataPosition - i3);
            // The write position is restored after patching, so the new header goes at the end of
            // the data.
            parcel.setDataPosition(dataPosition);
        }
        this.lastHeaderPosition = i;
        sparseIntArray.put(i, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(i);
    }

    public ParcelReader(Parcel parcel, int i, int i2, String str, CacheMap readCache, CacheMap writeCache, CacheMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = i;
        this.endPosition = i2;
        this.position = i;
        this.prefix = str;
    }
}
