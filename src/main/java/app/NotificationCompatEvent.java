/*
 * Listener-group consumer pairing an event info with a notification compat object; accept casts
 * each listener to StateListener, throwing ClassCastException for any other type.
 */
package app;

public final class NotificationCompatEvent implements ListenerGroup.Consumer {
    public final StateListener.EventInfo target;
    public final NotificationManagerCompatApi24Impl compat;

    public NotificationCompatEvent(StateListener.EventInfo eventInfo, NotificationManagerCompatApi24Impl compat) {
        this.target = eventInfo;
        this.compat = compat;
    }

    @Override
    public final void accept(Object listener) {
        StateListener stateListener = (StateListener) listener;
    }
}
