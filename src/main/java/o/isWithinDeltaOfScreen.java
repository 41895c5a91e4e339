/*
 * Callback bound to a ListViewCompat: notifyResult reads the compat's
 * MediaBrowserCompatMediaItem.RemoteActionCompatParcelizer field and then calls onTransact() on
 * the supplied parcelizer.
 */
package o;

import android.os.RemoteException;

public final class isWithinDeltaOfScreen implements ListViewCompat.getDefaultImpl {

    public final ListViewCompat compat;

    public isWithinDeltaOfScreen(ListViewCompat listViewCompat) {
        this.compat = listViewCompat;
    }

    @Override
    public final void notifyResult(getImageTintMode.RemoteActionCompatParcelizer parcelizer, int i) throws RemoteException {
        ListViewCompat listViewCompat = this.compat;
        setOnlyAlertOnce item = listViewCompat.MediaBrowserCompatMediaItem.RemoteActionCompatParcelizer;
        parcelizer.onTransact();
    }
}
