/*
 * Runnable that applies a queued value to a DeferredValue. Only the update that brings
 * pendingUpdates to zero stores its value, notifying the listener when it differs from the
 * previous one.
 */
package o;

public final class DeferredValueUpdate implements Runnable
{
    public final DeferredValue target;
    public final Object value;
    
    public DeferredValueUpdate(final DeferredValue target, final Object value) {
        this.target = target;
        this.value = value;
    }
    
    @Override
    public final void run() {
        final DeferredValue target = this.target;
        final Object value = this.value;
        --target.pendingUpdates;
        // Earlier updates only decrement the counter, so their values are dropped in favour of the
        // latest.
        if (target.pendingUpdates == 0) {
            final Object previous = target.value;
            target.value = value;
            if (!previous.equals(value)) {
                target.listener.onValueChanged(previous, value);
            }
        }
    }
}
