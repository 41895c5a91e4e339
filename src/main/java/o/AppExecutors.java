/*
 * Provides two shared executors built once in the static initializer: one forwards each runnable
 * to MainThreadRunner.post, the other runs it at once on the calling thread.
 */
package o;

import java.util.concurrent.Executor;

public final class AppExecutors
{
    private static final Executor directExecutor;
    private static final Executor mainThreadExecutor;
    
    static {
        mainThreadExecutor = new Executor() {
            @Override
            public final void execute(final Runnable runnable) {
                MainThreadRunner.post(runnable);
            }
        };
        directExecutor = new Executor() {
            @Override
            public final void execute(final Runnable runnable) {
                // Runs synchronously, so the caller blocks until the task finishes and any
                // exception reaches the caller.
                runnable.run();
            }
        };
    }
    
    public static Executor getDirectExecutor() {
        return AppExecutors.directExecutor;
    }
    
    public static Executor getMainThreadExecutor() {
        return AppExecutors.mainThreadExecutor;
    }
}
