/*
 * When insets are applied, queues event 26 with Receiver::onEvent as its consumer and then flushes
 * the controller's event queue.
 */
package o;

public final class DispatchInsetsListener implements InsetsEvents.InsetsListener {
    @Override
    public final void onApplyInsets(InsetsController controller) {
        EventQueue events = controller.events;
        events.queueEvent(26, (EventQueue.Consumer<Receivers.Receiver>) Receivers.Receiver::onEvent);
        events.flush();
    }
}
