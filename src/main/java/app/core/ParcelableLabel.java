/*
 * Parcelable holding one label string, written to the parcel as field 2 inside a header block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableBase;
import support.ParcelWriter;

public final class ParcelableLabel extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableLabel> CREATOR = new CreatorFactory(3);
    public final String label;

    public ParcelableLabel(String str) {
        this.label = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position beginHeader returns must be handed to finishHeader after the fields are
        // written, so that block is closed.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
