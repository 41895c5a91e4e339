/*
 * Wraps a task so that running it first submits the task to the owner's runner, then calls the
 * owner's job executor update with two stored flags.
 */
package o;

public final class DeferredRunnable implements Runnable {
    public final TaskHost owner;
    public final Runnable task;
    public final boolean flag1;

    public final boolean flag2;

    @Override
    public final void run() {
        TaskHost owner = this.owner;
        Runnable task = this.task;
        boolean flag1 = this.flag1;
        boolean flag2 = this.flag2;
        // The task is submitted before update is called, so the executor is updated only after the
        // task has been handed off.
        owner.runner.submit(task);
        owner.jobExecutor.update(flag1, flag2);
    }

    public DeferredRunnable(TaskHost owner, Runnable task, boolean flag1, boolean flag2) {

        this.owner = owner;
        this.task = task;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }
}
