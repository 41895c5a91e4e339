/*
 * Wraps a continuation together with a fixed context: resumption is passed straight to the
 * delegate, while getContext returns the context from the constructor, not the delegate's.
 */
package o;

final class ContinuationWrapper<T> implements measuredSize<T>, StackFrame {
    private final measuredSize<T> delegate;
    private final fixPrefixAlignment context;

    public ContinuationWrapper(measuredSize<? super T> delegate, fixPrefixAlignment context) {
        // The unchecked cast holds because values only pass through to the delegate's resumeWith.
        this.delegate = (measuredSize<T>) delegate;
        this.context = context;
    }

    @Override
    public final fixPrefixAlignment getContext() {
        return this.context;
    }

    @Override
    public final StackFrame getCallerFrame() {
        measuredSize<T> delegate = this.delegate;
        // The caller frame exists only when the delegate is itself a StackFrame. Otherwise it is
        // null here.
        if (delegate instanceof StackFrame) {
            return (StackFrame) delegate;
        }
        return null;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // Supplies no trace element of its own; frame information comes only from the caller
        // frame.
        return null;
    }
}
