/*
 * Hands the snapshot's current value to each receiver it is applied to, reading the value at call
 * time rather than at construction.
 */
package app;

public final class NotifyReceiverAction implements Listeners.Consumer {
    public final StateSnapshot state;

    public NotifyReceiverAction(StateSnapshot state) {
        this.state = state;
    }

    @Override // app.Listeners.Consumer
    public final void accept(Object obj) {
        StateSnapshot state = this.state;
        ((Listener.Receiver) obj).receive(state.currentValue);
    }
}
