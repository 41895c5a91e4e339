/*
 * A Runnable that, when run on whichever thread executes it, passes the stored exception to the
 * error handler found for the callback's target.
 */
package o;

public final class ErrorDeliveryTask implements Runnable {
    public final TaskDispatcher.Callback callback;
    public final Exception exception;

    public ErrorDeliveryTask(TaskDispatcher.Callback callback, Exception exc) {
        this.callback = callback;
        this.exception = exc;
    }

    @Override
    public final void run() {
        ErrorHandlers.forTarget(this.callback.target).onError(this.exception);
    }
}
