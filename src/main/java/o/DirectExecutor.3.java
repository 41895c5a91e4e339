package o;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread. Any exception goes straight to the caller.
 */
public final class DirectExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
