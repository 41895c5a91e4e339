/*
 * Pushes a snapshot's value to a receiver when a listener dispatcher calls accept.
 */
package app;

public final class SnapshotValueConsumer implements ListenerDispatcher.Consumer {
    public final StateSnapshot target;

    public SnapshotValueConsumer(StateSnapshot target) {
        this.target = target;
    }

    @Override
    public final void accept(Object receiver) {
        ((StateListeners.Receiver) receiver).receive(this.target.value);
    }
}
