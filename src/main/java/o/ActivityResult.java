/*
 * Carries an activity's result code and optional Intent, and lets them travel as a Parcelable.
 * writeToParcel and the Parcel constructor share one layout: the code, then a 0/1 presence flag,
 * then the Intent bytes only when the flag is 1. CREATOR sends unparceling into that constructor,
 * and toString prints the two standard result codes by name.
 */
package o;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR;
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public ActivityResult(Parcel parcel) {
        // Java evaluates arguments left to right, so the code is read before the flag; reading
        // them in the other order would misread every parcel written by writeToParcel.
        this(parcel.readInt(),
                parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        int code = resultCode;
        String label;
        // The values -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED. Any other code
        // prints as its number, e.g. 5 with no Intent gives "ActivityResult{resultCode=5,
        // data=null}".
        switch (code) {
            case -1:
                label = "RESULT_OK";
                break;
            case 0:
                label = "RESULT_CANCELED";
                break;
            default:
                label = String.valueOf(code);
        }

        return builder.append(label).append(", data=").append(data).append('}').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Checks.checkNotNullParameter(parcel, "");
        parcel.writeInt(resultCode);
        int hasData;
        if (data == null) {
            hasData = 0;
        } else {
            hasData = 1;
        }

        // The flag must come before the Intent so the reader knows whether to parse one; a null
        // Intent writes nothing after the flag.
        parcel.writeInt(hasData);
        Intent intent = data;
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }

    }

    static {
        new ActivityResult.Companion((byte) 0);
        // Android finds this static CREATOR field by name when rebuilding instances from a Parcel.
        CREATOR = (Creator) (new Creator() {
            @Override
            public final ActivityResult createFromParcel(Parcel parcel) {
                Checks.checkNotNullParameter(parcel, "");
                return new ActivityResult(parcel);
            }

            @Override
            public final ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
