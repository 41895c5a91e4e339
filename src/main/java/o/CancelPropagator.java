/*
 * Runnable that cancels the target future, allowing interruption, when it finds the source
 * holder's future cancelled.
 */
package o;

/**
 * Отменяет целевую задачу, если исходная задача была отменена.
 */
public final class CancelPropagator implements Runnable {

    public final FutureHolder source;
    public final NotifyingFuture target;

    @Override
    public final void run() {
        FutureHolder sourceFromOuter = source;
        NotifyingFuture targetFromOuter = target;
        // Only cancellation carries over; a source that finished or failed leaves the target
        // untouched.
        if(sourceFromOuter.future.isCancelled()) {
            targetFromOuter.cancel(true);
        }
    }

    public CancelPropagator(FutureHolder source, NotifyingFuture target) {
        this.source = source;
        this.target = target;
    }
}
