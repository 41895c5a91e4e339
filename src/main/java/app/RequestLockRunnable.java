/*
 * Runs a callback under the lock of a request's guarded state. The precondition is checked first,
 * outside the lock, so if it throws, neither prepare nor the callback runs.
 */
package app;

public final class RequestLockRunnable implements Runnable {
    public final PendingRequest request;
    public final Runnable callback;

    public RequestLockRunnable(PendingRequest request, Runnable callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PendingRequest pendingRequest = request;
        Runnable runnable = callback;
        pendingRequest.precondition.check();
        GuardedState state = pendingRequest.state;
        // prepare and the callback run under one hold of the lock, so nothing else locking it can
        // run between them.
        synchronized (state.lock) {
            state.prepare();
            runnable.run();
        }
    }
}
