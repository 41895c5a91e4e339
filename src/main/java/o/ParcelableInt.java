/*
 * Carries a single int across a Parcel. writeToParcel writes the value from the superclass's
 * getDefaultImpl, and CREATOR rebuilds an instance from one readInt, so both sides must stay a
 * single int in the same order.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableInt extends forceUniformWidth implements Parcelable {
    static {
        new ConstructorMarker((byte) 0);
    }

    public static final Parcelable.Creator<ParcelableInt> CREATOR = new Parcelable.Creator<ParcelableInt>() {
        @Override // android.os.Parcelable.Creator
        public final ParcelableInt createFromParcel(Parcel parcel) {
            // Reads exactly the one int written by writeToParcel.
            return new ParcelableInt(parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public final ParcelableInt[] newArray(int i) {
            // Returns an array of nulls of the requested length for the platform to fill.
            return new ParcelableInt[i];
        }
    };

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    public ParcelableInt(int i) {
        super(i);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getDefaultImpl());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
