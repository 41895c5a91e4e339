/*
 * Consumer that passes its fixed long value to each accepted listener's onLongValueChanged;
 * accepted objects must be EventListeners.Listener.
 */
package o;

public final class LongValueConsumer implements ListenerDispatcher.Consumer {
    public final long value;

    @Override
    public final void accept(Object obj) {
        ((EventListeners.Listener) obj).onLongValueChanged(this.value);
    }

    public LongValueConsumer(long value) {
        this.value = value;
    }
}
