/*
 * Runnable that, when run, gets a future from callback.getDefaultImpl() and registers on it a
 * WindowInsetsCompatImpl29 listener, executed via get_loading.INSTANCE. The listener receives the
 * source, the future target and both AtomicBoolean flags. Because the flags are the constructor's
 * own references rather than copies, the caller and the listener observe and change the same
 * running and finished state.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ListenerRunnable implements Runnable {
    public final AtomicBoolean isFinished;
    public final AtomicBoolean isRunning;
    public final getInsetsForType source;
    public final getInsetsForType.FutureSource callback;
    public final getInsetsForType.getDefaultImpl future;

    @Override // java.lang.Runnable
    public final void run() {
        getInsetsForType insetsSource = this.source;
        getInsetsForType.FutureSource futureSource = this.callback;
        AtomicBoolean running = this.isRunning;
        getInsetsForType.getDefaultImpl futureTarget = this.future;
        AtomicBoolean finished = this.isFinished;
        // Each run call registers another listener, so running this more than once attaches one
        // listener per call.
        futureSource.getDefaultImpl().addListener(new WindowInsetsCompatImpl29(insetsSource, running, futureTarget, finished), get_loading.INSTANCE);
    }

    public ListenerRunnable(getInsetsForType source, getInsetsForType.FutureSource callback, AtomicBoolean isRunning,
            getInsetsForType.getDefaultImpl future, AtomicBoolean isFinished) {
        this.source = source;
        this.callback = callback;
        this.isRunning = isRunning;
        this.future = future;
        this.isFinished = isFinished;
    }
}
