/*
 * Works like ExecutorCompat but captures three values. run resolves the task's getDefaultImpl
 * through removeTrailingSlash.asBinder, then calls the three-argument asBinder with eventType,
 * elapsed and firstValue, in that order.
 */
package o;

public final class ExecutorCompatHandlerExecutor implements Runnable {
    public final setOnCancelListener.e1 task;
    public final int eventType;
    public final long elapsed;
    public final long firstValue;

    public ExecutorCompatHandlerExecutor(setOnCancelListener.e1 task, int eventType, long elapsed, long firstValue) {
        this.task = task;
        this.eventType = eventType;
        this.elapsed = elapsed;
        this.firstValue = firstValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        removeTrailingSlash.asBinder(this.task.getDefaultImpl).asBinder(this.eventType, this.elapsed, this.firstValue);
    }
}
