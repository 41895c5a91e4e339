/*
 * A collector that forwards each emitted value to a SuspendHandler and reports either the
 * coroutine suspension marker or Unit back to the caller.
 */
package o;

import kotlin.Unit;

public final class MenuVisibilityFlow<T> implements ValueCollector<T> {
    private final SuspendHandler<T> delegate;

    public MenuVisibilityFlow(SuspendHandler<? super T> handler) {
        NullChecks.checkParameter(handler, "");
        this.delegate = (SuspendHandler<T>) handler;
    }

    @Override // o.ValueCollector
    public final Object emit(T t, ContinuationHandle<? super Unit> continuation) {
        Object result = this.delegate.handle(t, continuation);
        // The suspension marker must be returned unchanged so the caller suspends. Any other
        // handler result is replaced by Unit.
        if (result == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
