/*
 * An Executor that runs each task at once on the calling thread, so execute returns only after the
 * task finishes.
 */
package app;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        NullChecks.checkParameter(runnable, "");
        runnable.run();
    }

    @Override
    public final String toString() {
        return "DirectExecutor";
    }
}
