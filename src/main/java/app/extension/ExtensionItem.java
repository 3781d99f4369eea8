package app.extension;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One stored screenshot as the lists and the viewer show it: its app, its file name (name) under
 * files/screenshots/, when it was taken, the address of the page it shows (text, null when none is
 * known), and the drawables shown while the image loads and when it cannot be read.
 */
public final class ExtensionItem implements Parcelable {
    public final String packageName;
    public final String name;
    public final long timestamp;
    public final String text;
    public final int placeholderRes;
    public final int errorRes;

    public ExtensionItem(String packageName, String name, long timestamp, String text, int placeholderRes, int errorRes) {
        this.packageName = packageName;
        this.name = name;
        this.timestamp = timestamp;
        this.text = text;
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
    }

    public static final Parcelable.Creator<ExtensionItem> CREATOR = new Parcelable.Creator<ExtensionItem>() {
        @Override
        public ExtensionItem createFromParcel(Parcel in) {
            return new ExtensionItem(in.readString(), in.readString(), in.readLong(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public ExtensionItem[] newArray(int size) {
            return new ExtensionItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.packageName);
        out.writeString(this.name);
        out.writeLong(this.timestamp);
        out.writeString(this.text);
        out.writeInt(this.placeholderRes);
        out.writeInt(this.errorRes);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtensionItem)) {
            return false;
        }
        ExtensionItem item = (ExtensionItem) other;
        return Objects.equals(this.packageName, item.packageName) && Objects.equals(this.name, item.name) && this.timestamp == item.timestamp && Objects.equals(this.text, item.text) && this.placeholderRes == item.placeholderRes && this.errorRes == item.errorRes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.packageName, this.name, this.timestamp, this.text, this.placeholderRes, this.errorRes);
    }

    @Override
    public String toString() {
        return "ExtensionItem(packageName=" + this.packageName + ", name=" + this.name + ", timestamp=" + this.timestamp + ", text=" + this.text + ")";
    }
}
