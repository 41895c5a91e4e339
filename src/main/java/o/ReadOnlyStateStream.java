/*
 * A read-only view of a state stream: both the current value and collection come from the
 * delegate, so it reflects the delegate's updates while exposing no setter. Fusing is handed to
 * StateStreamFusion with this wrapper as its source.
 */
package o;

public final class ReadOnlyStateStream<T> implements StateStream<T>, CancellableStream<T>, FusibleStream<T> {
    private final StateStream<T> delegate;
    private final JobHandle lockHolder;

    @Override
    public final Stream<T> fuse(ExecutionContext context, int capacity, BufferPolicy policy) {
        return StateStreamFusion.fuse(this, context, capacity, policy);
    }

    @Override // o.StateStream
    public final T getValue() {
        // Reads the delegate each time and keeps no cached copy, so the value is never stale.
        return this.delegate.getValue();
    }

    public ReadOnlyStateStream(StateStream<? extends T> delegate, JobHandle lockHolder) {
        this.delegate = (StateStream<T>) delegate;
        this.lockHolder = lockHolder;
    }

    @Override // o.Stream
    public final Object collect(StreamCollector<? super T> collector, Suspension<?> suspension) {
        return this.delegate.collect(collector, suspension);
    }
}
