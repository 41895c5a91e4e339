/*
 * A major.minor.patch version that can be compared, parcelled and read from a Bundle. Ordering,
 * equality and hashing all use the three numbers in that order. The Parcel form writes them as
 * three ints, and the Bundle form reads them under keys from PlayerUtil.keyForField.
 */
package app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class Version implements Comparable, Parcelable {
    public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Version(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new Version[i];
        }
    };
    /**
     * Keys for fields 0, 1 and 2, used by fromBundle.
     */
    static final String KEY_MAJOR = PlayerUtil.keyForField(0);
    static final String KEY_MINOR = PlayerUtil.keyForField(1);
    static final String KEY_PATCH = PlayerUtil.keyForField(2);
    public final int major;
    public final int minor;
    public final int patch;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        // Compares by major, then minor, then patch, using subtraction. For example, 1.4.0 against
        // 1.2.9 gives 4 - 2 = 2. Widely separated values such as Integer.MIN_VALUE and 1 overflow
        // and can flip the sign.
        int i = this.major - other.major;
        if (i == 0) {
            i = this.minor - other.minor;
            if (i == 0) {
                return this.patch - other.patch;
            }
        }
        return i;
    }

    private Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Reads in the same order writeToParcel writes, major, minor, then patch; changing one order
     * without the other mixes up the fields.
     */
    Version(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.major);
        stringBuilder.append(".");
        stringBuilder.append(this.minor);
        stringBuilder.append(".");
        stringBuilder.append(this.patch);
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Version other = (Version) obj;
        if (this.major == other.major && this.minor == other.minor && this.patch == other.patch) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // For example, 1.2.3 hashes to (1 * 31 + 2) * 31 + 3 = 1026.
        return ((this.major * 31) + this.minor) * 31 + this.patch;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.patch);
    }

    /**
     * A missing key counts as 0, so an empty Bundle gives 0.0.0.
     */
    public static Version fromBundle(Bundle bundle) {
        return new Version(bundle.getInt(KEY_MAJOR, 0), bundle.getInt(KEY_MINOR, 0), bundle.getInt(KEY_PATCH, 0));
    }
}
