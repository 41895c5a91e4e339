/*
 * An event that calls onStateChanged on the listener it is given, passing the value of the
 * snapshot captured at construction.
 */
package app;

public final class StateChangedEvent implements ListenerSet.Event {
    public final StateSnapshot state;

    public StateChangedEvent(StateSnapshot stateSnapshot) {
        this.state = stateSnapshot;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener argument is cast to PlayerEvents.Listener, so any other object type throws
        // ClassCastException.
        StateSnapshot stateSnapshot = this.state;
        ((PlayerEvents.Listener) obj).onStateChanged(stateSnapshot.value);
    }
}
