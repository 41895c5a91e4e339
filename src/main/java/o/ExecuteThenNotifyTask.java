/*
 * Runnable that hands an action to the target's executor and then passes both flags to the
 * target's listener.
 */
package o;

public final class ExecuteThenNotifyTask implements Runnable {
    public final TaskOwner target;
    public final Runnable action;
    public final boolean flag;
    public final boolean force;

    public ExecuteThenNotifyTask(TaskOwner target, Runnable action, boolean flag, boolean force) {
        this.target = target;
        this.action = action;
        this.flag = flag;
        this.force = force;
    }

    @Override
    public final void run() {
        // The dispatch comes first, so the listener is only notified after the action has been
        // handed over.
        this.target.executor.execute(this.action);
        this.target.listener.onResult(this.flag, this.force);
    }
}
