/*
 * Runnable that, if the held future is still pending, cancels it with interruption, logs a warning
 * under the BillingClient tag, then runs the optional callback.
 */
package o;

import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Future;

/**
 * Отменяет задачи которые запущены долгое время.
 */
public final class FutureTimeout implements Runnable {

    private Future future;
    private Runnable onTimeout;

    @Override
    public final void run() {
        // A finished or already cancelled future is left alone, and the callback is skipped.
        if(future.isDone() || future.isCancelled()) {
            return;
        }
        Runnable onTimeoutFromOuter = onTimeout;
        future.cancel(true);
        zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
        // A null callback is allowed; only the cancel and the log happen.
        if(onTimeoutFromOuter != null) {
            onTimeoutFromOuter.run();
        }
    }

    public FutureTimeout(Future future, Runnable runnable) {
        this.future = future;
        onTimeout = runnable;
    }
}
