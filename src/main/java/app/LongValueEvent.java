/*
 * Listener-group consumer carrying an event info and a long handle; accept requires each listener
 * to be a StateListener, or the cast throws.
 */
package app;

public final class LongValueEvent implements ListenerGroup.Consumer {
    public final StateListener.EventInfo target;
    public final long handle;

    public LongValueEvent(StateListener.EventInfo eventInfo, long handle) {
        this.target = eventInfo;
        this.handle = handle;
    }

    @Override
    public final void accept(Object listener) {
        StateListener stateListener = (StateListener) listener;
    }
}
