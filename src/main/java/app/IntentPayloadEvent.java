/*
 * Listener-group consumer holding an event info and an IntentPayload; accept casts each listener
 * to StateListener, throwing ClassCastException for any other type.
 */
package app;

public final class IntentPayloadEvent implements ListenerGroup.Consumer {
    public final StateListener.EventInfo target;
    public final IntentPayload callback;

    public IntentPayloadEvent(StateListener.EventInfo eventInfo, IntentPayload payload) {
        this.target = eventInfo;
        this.callback = payload;
    }

    @Override
    public final void accept(Object listener) {
        StateListener stateListener = (StateListener) listener;
    }
}
