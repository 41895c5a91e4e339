/*
 * Deferred task that sends a string value for an event through the handler's sender, but only if
 * the handler's gate accepts that event with a fixed code when the task runs.
 */
package app;

public final class CheckedSendRunnable implements Runnable {
    public final EventHandler target;
    public final EventTypes.Event event;
    public final String value;

    public CheckedSendRunnable(EventHandler target, EventTypes.Event event, String value) {
        this.target = target;
        this.event = event;
        this.value = value;
    }

    @Override
    public final void run() {
        EventHandler handler = this.target;
        EventTypes.Event event = this.event;
        String value = this.value;
        if (handler.gate.accepts(event, 50002)) {
            handler.sender.send(event, value);
        }
    }
}
