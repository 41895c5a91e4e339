/*
 * A Parcelable value holding an IntentSender, an Intent that may be null, and two int flag fields.
 * A Builder can start from either an IntentSender or a PendingIntent.
 */
package o;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class SenderInfo implements Parcelable {
    public static final Creator<SenderInfo> CREATOR;
    public final IntentSender sender;
    public final Intent intent;
    public final int flags;
    public final int extraFlags;

    /**
     * Holds a required sender fixed at construction, plus flags, intent and mode, which callers
     * assign directly on the public fields.
     */
    public static final class Builder {
        public final IntentSender sender;
        public int flags;
        public Intent intent;
        public int mode;

        public Builder(IntentSender intentSender) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentSender, "");
            this.sender = intentSender;
        }

        /**
         * Takes the IntentSender out of the PendingIntent, and the null check fails if none is
         * returned.
         */
        public Builder(PendingIntent pendingIntent) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingIntent, "");
            IntentSender object = pendingIntent.getIntentSender();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object, "");
            this.sender = object;
        }
    }

    public static final class Marker {
        private Marker() { }

        public Marker(byte b) {
            this();
        }
    }

    static {
        byte b = 0;
        new Marker(b);
        // The platform uses CREATOR to rebuild instances from a Parcel through the Parcel
        // constructor. newArray returns an array of nulls of the requested size.
        CREATOR = new Creator() {
            public final Object createFromParcel(Parcel parcel) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "");
                return new SenderInfo(parcel);
            }

            public final Object[] newArray(int i) {
                return new SenderInfo[i];
            }
        };
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: sender, intent, flags,
     * extraFlags. Changing the order on one side only would misread the data.
     */
    public SenderInfo(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "");
        ClassLoader classLoader = IntentSender.class.getClassLoader();
        Parcelable parcelable = parcel.readParcelable(classLoader);
        // The sender must be present, so reading a null sender fails here, while a null intent is
        // accepted.
        kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
        this.sender = (IntentSender) parcelable;
        this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        this.flags = parcel.readInt();
        this.extraFlags = parcel.readInt();
    }

    public SenderInfo(IntentSender intentSender, Intent intent, int flags, int extraFlags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentSender, "");
        this.sender = intentSender;
        this.intent = intent;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "");
        parcel.writeParcelable((Parcelable) this.sender, i);
        parcel.writeParcelable((Parcelable) this.intent, i);
        parcel.writeInt(this.flags);
        parcel.writeInt(this.extraFlags);
    }

}
