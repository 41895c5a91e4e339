/*
 * Binder stub base that accepts only transaction code 2, reads an optional Bundle from the parcel
 * and passes it to onResult.
 */
package o;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class authTwitterUser extends RequestListenerRunnable implements getAppUpdateInformation {

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel) throws RemoteException {
        // Transaction code 2 carries an optional Bundle
        if (i != 2) {
            return false;
        }
        // A leading int of 0 marks a null Bundle.
        Bundle bundle = parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
        int dataAvail = parcel.dataAvail();
        // Bytes left after the Bundle mean the sender wrote more than expected, so the call fails
        // instead of being delivered.
        if (dataAvail <= 0) {
            onResult(bundle);
            return true;
        }
        StringBuilder sb = new StringBuilder("Parcel data not fully consumed, unread size: ");
        sb.append(dataAvail);
        throw new BadParcelableException(sb.toString());
    }
}
