/*
 * Registry consumer that holds event info and a resource id. accept casts its argument to
 * EventReceiver and does nothing further with it.
 */
package o;

public final class ResIdConsumer implements ListenerRegistry.Consumer {
    public final EventReceiver.EventInfo listener;
    public final int resId;

    public ResIdConsumer(EventReceiver.EventInfo eventInfo, int resId) {
        this.listener = eventInfo;
        this.resId = resId;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for a non-EventReceiver argument.
        EventReceiver receiver = (EventReceiver) obj;
    }
}
