/*
 * Holds a voice description made of five strings (identifier, name, language, gender and quality)
 * and passes it through Android Parcels. writeToParcel writes the fields in that order, and the
 * Parcel constructor reads them back in the same order, so the two must change together. Equality
 * and the hash code cover all five fields, and toString prints them all.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceInfo implements Parcelable {
    /**
     * The Android framework finds this public static field when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator CREATOR;
    public final String identifier;
    public final String name;
    public final String language;
    private final String gender;
    private final String quality;

    public static final class Creator implements android.os.Parcelable.Creator {
        private Creator() {
        }

        public Creator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Rejects a null parcel before any field is read.
            Intrinsics.checkNotNullParameter(parcel, "");
            return new VoiceInfo(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of nulls of the requested size.
            return new VoiceInfo[i];
        }
    }

    static {
        Creator creator = new Creator((byte) 0);
        CREATOR = creator;
    }

    /**
     * Every field must be non-null; the Parcel path substitutes defaults so this check passes.
     */
    private VoiceInfo(String identifier, String name, String language, String gender, String quality) {
        Intrinsics.checkNotNullParameter(identifier, "");
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(language, "");
        Intrinsics.checkNotNullParameter(gender, "");
        Intrinsics.checkNotNullParameter(quality, "");
        this.identifier = identifier;
        this.name = name;
        this.language = language;
        this.gender = gender;
        this.quality = quality;
    }

    public VoiceInfo(Parcel parcel) {
        // Java evaluates arguments left to right, so checkParcel rejects a null parcel before the
        // first readString. A string written as null comes back as empty for the first three
        // fields, "unknown" for gender and "medium" for quality.
        this(readOrDefault(checkParcel(parcel), ""), readOrDefault(parcel, ""), readOrDefault(parcel, ""),
                readOrDefault(parcel, "unknown"), readOrDefault(parcel, "medium"));
    }

    private static Parcel checkParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "");
        return parcel;
    }

    // Reads the next string, using the fallback when it was written as null.
    private static String readOrDefault(Parcel parcel, String fallback) {
        String value = parcel.readString();
        return value == null ? fallback : value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "");
        parcel.writeString(identifier);
        parcel.writeString(name);
        parcel.writeString(language);
        parcel.writeString(gender);
        parcel.writeString(quality);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final String toString() {
        return "VoiceInfo(identifier=" + identifier + ", name=" + name + ", language=" + language + ", gender=" + gender + ", quality=" + quality + ")";
    }

    @Override
    public final int hashCode() {
        int hashCode = identifier.hashCode();
        // Combines all five field hashes in order with the multiplier 31, so voices that are equal
        // under equals share a hash.
        return ((((hashCode * 31 + name.hashCode()) * 31 + language.hashCode()) * 31 + gender.hashCode()) * 31 + quality.hashCode());
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VoiceInfo)) return false;
        VoiceInfo voiceInfo = (VoiceInfo) object;
        // Compares field by field and stops at the first mismatch.
        if (!Intrinsics.areEqual(identifier, voiceInfo.identifier)) return false;
        else if (!Intrinsics.areEqual(name, voiceInfo.name)) return false;
        else if (!Intrinsics.areEqual(language, voiceInfo.language)) return false;
        else if (!Intrinsics.areEqual(gender, voiceInfo.gender)){
            return false;
        }

        return Intrinsics.areEqual(quality, voiceInfo.quality);
    }
}
