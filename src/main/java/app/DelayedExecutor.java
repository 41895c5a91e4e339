/*
 * Declares scheduling of a Runnable either at once or after a delay.
 */
package app;

public interface DelayedExecutor {
    void post(Runnable runnable);

    void postDelayed(long delay, Runnable runnable);
}
