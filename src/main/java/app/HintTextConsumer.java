/*
 * ListenerGroup consumer that calls onItemIndex on each receiver with the stored subject and
 * index.
 */
package app;

public final class HintTextConsumer implements ListenerGroup.Consumer {
    public final EventSubject item;
    public final Integer index;

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for anything but an EventListeners.Receiver, and
        // unboxing a null index throws NullPointerException.
        EventSubject subject = this.item;
        ((EventListeners.Receiver) obj).onItemIndex(subject, this.index.intValue());
    }

    public HintTextConsumer(EventSubject item, Integer index) {
        this.item = item;
        this.index = index;
    }
}
