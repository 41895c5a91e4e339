/*
 * Command that passes its stored child to target.onTransact in asBinder; a RemoteException from
 * that call propagates to the caller.
 */
package o;

import android.os.RemoteException;

public final class scrollToChild implements ListViewCompat.getDefaultImpl {
    public final NotificationCompatCallStyleApi23Impl child;

    public scrollToChild(NotificationCompatCallStyleApi23Impl child) {
        this.child = child;
    }

    @Override
    public final void asBinder(getImageTintMode.RemoteActionCompatParcelizer target, int i) throws RemoteException {
        target.onTransact(this.child);
    }
}
