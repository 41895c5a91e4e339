/*
 * Command whose asBinder calls write() on the target it is given; a RemoteException from write
 * reaches the caller.
 */
package o;

import android.os.RemoteException;

public final class scrollBy implements ListViewCompat.getDefaultImpl {
    public final int value;

    public scrollBy(int i) {
        this.value = i;
    }

    @Override
    public final void asBinder(getImageTintMode.RemoteActionCompatParcelizer target, int i) throws RemoteException {
        target.write();
    }
}
