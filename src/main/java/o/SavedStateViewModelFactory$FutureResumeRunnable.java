/*
 * A Runnable that passes the outcome of a future to a continuation. A value from get resumes the
 * continuation with success, a CancellationException cancels it, and any other throwable resumes
 * it with a Failure.
 */
package o;

import java.util.concurrent.CancellationException;

public final class SavedStateViewModelFactory$FutureResumeRunnable implements Runnable {
    final onRefresh $continuation;
    final getExternalId $future;

    public SavedStateViewModelFactory$FutureResumeRunnable(onRefresh onrefresh, getExternalId getexternalid) {
        this.$continuation = onrefresh;
        this.$future = getexternalid;
    }

    @Override
    public final void run() {
        try {
            measuredSize continuation = (measuredSize) this.$continuation;
            TapZone.Companion companion = TapZone.Companion;
            continuation.resumeWith(TapZone.create(this.$future.get()));
        } catch (Throwable th) {
            // Reports the throwable's cause when it has one, otherwise the throwable itself.
            Throwable cause = th.getCause();
            if (cause == null) {
                cause = th;
            }
            // The test is on the caught throwable, not its cause, but the continuation is still
            // cancelled with the cause.
            if (th instanceof CancellationException) {
                this.$continuation.cancel(cause);
                return;
            }
            measuredSize continuation = (measuredSize) this.$continuation;
            TapZone.Companion companion = TapZone.Companion;
            continuation.resumeWith(TapZone.create((Object) new TapZone.Failure(cause)));
        }
    }
}
