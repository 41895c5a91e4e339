/*
 * Abstracts running tasks on a background or main thread, and checking for the main thread.
 */
package o;

public abstract class RunnableExecutor {
    public abstract void runOnBackground(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void runOnMain(Runnable runnable);
}
