/*
 * Pairs a mutable value with an execution context: reads and writes pass straight through to the
 * wrapped value, and the stored context is returned as the coroutine context.
 */
package o;

final class ContextBoundValue<T> implements ContextValue<T> {
    private final MutableValue<T> delegate;
    private final ExecutionContext context;

    public ContextBoundValue(MutableValue<T> delegate, ExecutionContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void setValue(T value) {
        this.delegate.setValue(value);
    }

    @Override
    public final T getValue() {
        return this.delegate.getValue();
    }
}
