/*
 * Listener implementation that keeps a reference to its owner and does nothing when asBinder is
 * called.
 */
package o;

public final class getVerticalScrollFactorCompat implements ListViewCompat.getDefaultImpl {
    public final NotificationManagerCompatApi24Impl owner;

    public getVerticalScrollFactorCompat(NotificationManagerCompatApi24Impl owner) {
        this.owner = owner;
    }

    @Override
    public final void asBinder(getImageTintMode.RemoteActionCompatParcelizer parcelizer, int i) {
    }
}
