/*
 * Holds a task and a time; run resolves the task's getDefaultImpl through
 * removeTrailingSlash.asBinder and calls asBinder with that time.
 */
package o;

public final class ExecutorCompat implements Runnable {
    public final setOnCancelListener.e1 task;
    public final long time;

    public ExecutorCompat(setOnCancelListener.e1 task, long time) {
        this.task = task;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        removeTrailingSlash.asBinder(this.task.getDefaultImpl).asBinder(this.time);
    }
}
