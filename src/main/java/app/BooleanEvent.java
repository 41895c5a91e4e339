/*
 * Listener-group consumer holding an event info together with a boolean; accept requires each
 * listener to be a StateListener.
 */
package app;

public final class BooleanEvent implements ListenerGroup.Consumer {
    public final StateListener.EventInfo target;
    public final boolean enabled;

    public BooleanEvent(StateListener.EventInfo eventInfo, boolean enabled) {
        this.target = eventInfo;
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object listener) {
        StateListener stateListener = (StateListener) listener;
    }
}
