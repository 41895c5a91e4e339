/*
 * Listener-group consumer holding only an event info; accept casts the listener to StateListener,
 * so other listener types throw.
 */
package app;

public final class SimpleEvent implements ListenerGroup.Consumer {
    public final StateListener.EventInfo callback;

    public SimpleEvent(StateListener.EventInfo eventInfo) {
        this.callback = eventInfo;
    }

    @Override
    public final void accept(Object listener) {
        StateListener stateListener = (StateListener) listener;
    }
}
