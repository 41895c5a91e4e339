/*
 * Forwards a change to a listener: accept passes the entry source's current value and the stored
 * position to an EventSource.Receiver.
 */
package o;

public final class ReceiverCallback implements ListenerRegistry.Consumer {
    public final Integer position;
    public final StateTracker.Entry config;

    @Override
    public final void accept(Object listener) {
        StateTracker.Entry config = this.config;
        // position is unboxed through intValue, so a null position throws NullPointerException.
        Number position = this.position;
        ((EventSource.Receiver)listener).onChanged(config.source.getCurrent(), position.intValue());
    }

    public ReceiverCallback(StateTracker.Entry config, Integer position) {
        this.config = config;
        this.position = position;
    }
}
