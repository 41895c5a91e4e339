/*
 * Runnable that, when run, passes the owner's pending value to whatever listener the owner holds
 * at that moment, or does nothing if there is none.
 */
package app;

public final class ListenerNotifyTask implements Runnable {
    public final ListenerOwner listView;

    @Override
    public final void run() {
        ListenerOwner owner = this.listView;
        Listeners.Listener listener = owner.listener;
        if (listener != null) {
            listener.onValue(owner.pendingValue);
        }
    }

    public ListenerNotifyTask(ListenerOwner owner) {
        this.listView = owner;
    }
}
