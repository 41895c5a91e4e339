/*
 * Posts callbacks to a Handler on the main looper after a delay, and cancels them through the
 * token that postDelayed returns.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

public final class DelayedRunner {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());


    public static final long now() {
        return System.currentTimeMillis();
    }

    /**
     * The returned Runnable is the cancel token; keep it and pass it to cancel before the delay
     * runs out to stop the callback.
     */
    public static final Object postDelayed(final long n, final BookListUiConfig<Unit> bookListUiConfig) {
        final Runnable runnable = () -> invokeConfig(bookListUiConfig);
        DelayedRunner.mainHandler.postDelayed(runnable, n);
        return runnable;
    }

    private static final void invokeConfig(final BookListUiConfig bookListUiConfig) {
        bookListUiConfig.invoke();
    }

    /**
     * A null or non-Runnable token is ignored.
     */
    public static final void cancel(final Object o) {
        final Runnable runnable = o instanceof Runnable ? (Runnable) o : null;
        if (runnable == null) {
            return;
        }
        DelayedRunner.mainHandler.removeCallbacks(runnable);
    }
}
