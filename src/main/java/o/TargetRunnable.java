/*
 * Runnable that, when run, submits a new OwnerTask for its target to the target's executor.
 */
package o;

public final class TargetRunnable implements Runnable {
    private TaskOwner target;

    public TargetRunnable(TaskOwner target) {
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskOwner target = this.target;
        target.executor.execute(new OwnerTask(target));
    }
}
