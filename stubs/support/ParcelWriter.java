/*
 * Compile-only stand-in for support.ParcelWriter, an internal of a library that app.core.ParcelableLabel copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package support;

import android.os.Parcel;

public final class ParcelWriter {
    public static int beginHeader(Parcel parcel, int magic) {
        throw new UnsupportedOperationException();
    }

    public static void writeString(Parcel parcel, int id, String value) {
    }

    public static void finishHeader(Parcel parcel, int headerStart) {
    }
}
