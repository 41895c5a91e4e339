/*
 * When run, calls refresh on the target reached through the callback's owner.
 */
package o;

public final class RefreshRunnable implements Runnable {
    public final ChangeNotifier.Callback callback;

    public RefreshRunnable(ChangeNotifier.Callback arg) {
        this.callback = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.owner.target.refresh();
    }
}
