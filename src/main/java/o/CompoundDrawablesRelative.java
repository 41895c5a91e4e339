/*
 * Listens for host events and forwards each one to the host's receiver, but only while the
 * receiver's description reports an action.
 */
package o;

public final class CompoundDrawablesRelative implements Host.Listener {
    public final ActionCallback callback;
    public final Host host;

    @Override public final void onEvent(EventTypes.Event event) {
        Host host = this.host;
        ActionInfo action = host.receiver.description.getAction();
        // With no action the event is dropped and never reaches the receiver; the action's label
        // is read but has no effect.
        if (action != null) {
            ListViewCompat dispatcher = host.receiver;
            String label = action.label;
            dispatcher.dispatch(event);
        }
    }

    public CompoundDrawablesRelative(Host host, ActionCallback callback) {
        this.host = host;
        this.callback = callback;
    }
}
