/*
 * Stores two ints and, in asBinder, hands them with the given i to
 * remoteActionCompatParcelizer.asInterface in the order i, first, second; any RemoteException
 * propagates.
 */
package o;

import android.os.RemoteException;

public final class isSmoothScrollingEnabled implements ListViewCompat.getDefaultImpl {
    public final int first;
    public final int second;

    public isSmoothScrollingEnabled(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    public final void asBinder(getImageTintMode.RemoteActionCompatParcelizer remoteActionCompatParcelizer, int i) throws RemoteException {
        remoteActionCompatParcelizer.asInterface(i, this.first, this.second);
    }
}
