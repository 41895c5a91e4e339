/*
 * Checks that a Parcel has been read to its end. When any data remains, it throws
 * BadParcelableException reporting the unread byte count.
 */
package app;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class ParcelChecks {
    public static void ensureFullyRead(Parcel parcel) {
        int dataAvail = parcel.dataAvail();
        // Zero unread bytes passes; 8 unread bytes gives "Parcel data not fully consumed, unread
        // size: 8".
        if (dataAvail > 0) {
            StringBuilder sb = new StringBuilder("Parcel data not fully consumed, unread size: ");
            sb.append(dataAvail);
            throw new BadParcelableException(sb.toString());
        }
    }
}
