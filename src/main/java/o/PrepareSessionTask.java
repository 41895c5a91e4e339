/*
 * Runnable that creates a session with the coordinator's sessionFactory from the stored request,
 * options and variant and the coordinator's context, on whichever thread runs it. It then posts
 * onSessionCreated with the request, result and flag to the coordinator's executor. Because
 * creation finishes before the hand-off, the callback receives a completed result. If create
 * throws, nothing is posted.
 */
package o;

public final class PrepareSessionTask implements Runnable {
    public final TaskOptions options;
    public final TaskCoordinator coordinator;
    public final boolean flag;
    public final SessionResult.Spec.Variant variant;
    public final TaskRequest request;

    public PrepareSessionTask(TaskCoordinator coordinator, TaskRequest request, TaskOptions options, SessionResult.Spec.Variant variant, boolean flag) {
        this.coordinator = coordinator;
        this.request = request;
        this.options = options;
        this.variant = variant;
        this.flag = flag;
    }

    public final void run() {
        TaskCoordinator coordinator = this.coordinator;
        TaskRequest request = this.request;
        boolean flag = this.flag;
        SessionResult result = coordinator.sessionFactory.create(request, this.options, coordinator.context, this.variant);
        coordinator.executor.execute(() -> coordinator.onSessionCreated(request, result, flag));
    }
}
