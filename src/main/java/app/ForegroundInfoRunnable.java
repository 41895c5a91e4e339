/*
 * Links a work task's foreground info to a settable result when run. If the task's resultFuture is
 * not cancelled, the future returned by getForegroundInfoAsync is set into the result. Otherwise
 * the result itself is cancelled with true.
 */
package app;

public final class ForegroundInfoRunnable implements Runnable
{
    public final WorkForegroundTask worker;
    public final SettableResult future;
    
    @Override
    public final void run() {
        final WorkForegroundTask worker = this.worker;
        final SettableResult future = this.future;
        if (!worker.resultFuture.isCancelled()) {
            future.setFuture(worker.listenableWorker.getForegroundInfoAsync());
            return;
        }
        future.cancel(true);
    }
    
    public ForegroundInfoRunnable(final WorkForegroundTask worker, final SettableResult future) {
        this.worker = worker;
        this.future = future;
    }
}
