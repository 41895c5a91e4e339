/*
 * Hands the value held by one StateSnapshot to each receiver passed to accept.
 */
package o;

public final class ReceiverConsumer implements EventDispatch.Consumer {
    public final StateSnapshot snapshot;

    @Override // o.EventDispatch.Consumer
    public final void accept(Object obj) {
        ValueEvents.Receiver receiver = (ValueEvents.Receiver) obj;
        StateSnapshot stateSnapshot = this.snapshot;
        // The snapshot's value is read when accept runs, not when the consumer is built.
        receiver.onValue(stateSnapshot.value);
    }

    public ReceiverConsumer(StateSnapshot stateSnapshot) {
        this.snapshot = stateSnapshot;
    }
}
