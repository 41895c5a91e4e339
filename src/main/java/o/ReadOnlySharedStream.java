/*
 * Wraps a shared stream so callers can collect from it but see only the read-only type. Collection
 * goes straight to the delegate, and fusing with a context, capacity and buffer policy is handed
 * to SharedStreamFusion.
 */
package o;

public final class ReadOnlySharedStream<T> implements SharedStream<T>, CancellableStream<T>, FusibleStream<T> {
    private final SharedStream<T> delegate;
    private final JobHandle lockHolder;

    @Override
    public final Stream<T> fuse(ExecutionContext context, int capacity, BufferPolicy policy) {
        return SharedStreamFusion.fuse(this, context, capacity, policy);
    }

    public ReadOnlySharedStream(SharedStream<? extends T> delegate, JobHandle lockHolder) {
        this.delegate = (SharedStream<T>) delegate;
        this.lockHolder = lockHolder;
    }

    @Override // o.Stream
    public final Object collect(StreamCollector<? super T> collector, Suspension<?> suspension) {
        return this.delegate.collect(collector, suspension);
    }
}
