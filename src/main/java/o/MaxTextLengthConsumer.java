/*
 * An event that hands its stored float to a listener, which must be an EventListeners.Receiver or
 * the cast throws.
 */
package o;

public final class MaxTextLengthConsumer implements ListenerGroup.Event {
    public final float value;

    @Override // o.ListenerGroup.Event
    public final void invoke(Object listener) {
        float value = this.value;
        ((EventListeners.Receiver) listener).onValueChanged(value);
    }

    public MaxTextLengthConsumer(float value) {
        this.value = value;
    }
}
