/*
 * Registry consumer that holds event info, a target object and a long id. accept casts its
 * argument to EventReceiver and does nothing further with it.
 */
package o;

public final class ResPackageConsumer implements ListenerRegistry.Consumer {
    public final EventReceiver.EventInfo listener;
    public final Object target;
    public final long id;

    public ResPackageConsumer(EventReceiver.EventInfo eventInfo, Object target, long id) {
        this.listener = eventInfo;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException when the argument is not an EventReceiver.
        EventReceiver receiver = (EventReceiver) obj;
    }
}
