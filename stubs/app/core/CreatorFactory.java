/*
 * Compile-only stand-in for app.core.CreatorFactory, an internal of a library that app.core.ParcelableLabel copies.
 * The real library keeps it private or renamed; no job of the app runs this code.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreatorFactory implements Parcelable.Creator {
    public CreatorFactory(int kind) {
    }

    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException();
    }

    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}
