/*
 * Keeps a `scheduleListenerRetry` in a public field and implements the
 * `ListViewCompat.getDefaultImpl` callback as a no-op.
 */
package o;

public final class getMaxScrollAmount implements ListViewCompat.getDefaultImpl {
    public final scheduleListenerRetry listener;

    @Override
    public final void asBinder(getImageTintMode.RemoteActionCompatParcelizer root, int pos) {
    }

    public getMaxScrollAmount(scheduleListenerRetry listener) {
        this.listener = listener;
    }
}
