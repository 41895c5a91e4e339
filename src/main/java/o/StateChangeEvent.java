/*
 * Event that, when invoked on a PlayerEvents.Listener, reports the stored value together with the
 * source's current state. The state is read at invoke time, not at construction.
 */
package o;

public final class StateChangeEvent implements Listeners.Event {
    public final EventSource source;
    public final int value;

    public StateChangeEvent(EventSource source, int value) {
        this.source = source;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        EventSource source = this.source;
        int value = this.value;
        PlayerEvents.Listener receiver = (PlayerEvents.Listener) obj;
        receiver.onStateChanged(value, source.state.current);
    }
}
