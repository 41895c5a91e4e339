/*
 * Batch consumer that forwards a set of event flags to a StateListener, pairing them with the
 * collector's current eventInfos and the event source captured at construction.
 */
package app;

public final class BatchEvent implements ListenerGroup.BatchConsumer {
    public final TypefaceCompatApi21Impl context;
    public final EventSource callback;

    @Override
    public final void apply(Object listener, EventFlags flags) {
        TypefaceCompatApi21Impl collector = this.context;
        EventSource source = this.callback;
        ((StateListener) listener).onBatch(source, new StateListener.EventBatch(flags, collector.eventInfos));
    }

    public BatchEvent(TypefaceCompatApi21Impl collector, EventSource source) {
        this.context = collector;
        this.callback = source;
    }
}
