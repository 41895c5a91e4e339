/*
 * Runnable that collects a pending session result with a zero timeout, so a result that has not
 * finished counts as a failure. On success, if the coordinator's tryClaim accepts the request, the
 * listener's owner is updated with the listener's subject and false. The session is attached to
 * the listener whether or not the claim succeeds. Cancellation, execution failure, interruption or
 * timeout all go to the coordinator's failureHandler with the request.
 */
package o;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SessionReadyTask implements Runnable {
    public final TaskCoordinator coordinator;
    public final PendingResult pendingResult;
    public final TaskCoordinator.Listener listener;
    public final TaskRequest request;

    public SessionReadyTask(TaskCoordinator coordinator, PendingResult pendingResult, TaskCoordinator.Listener listener, TaskRequest request) {
        this.coordinator = coordinator;
        this.pendingResult = pendingResult;
        this.listener = listener;
        this.request = request;
    }

    public final void run() {
        try {
            PreparedSession session = (PreparedSession) this.pendingResult.get(0, TimeUnit.MILLISECONDS);
            if (this.coordinator.tryClaim(this.request)) {
                this.listener.owner.update(this.listener.subject, false);
            }
            session.attach(this.listener);
        } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException unused) {
            this.coordinator.failureHandler.onFailure(this.request);
        }
    }
}
