/*
 * Each of the four standard ScheduledExecutorService scheduling methods is a default method that
 * forwards its arguments unchanged to an abstract counterpart returning ListenableScheduledFuture.
 * An implementer writes only those four, and callers of the standard API still get listenable
 * tasks. Guava's ListeningExecutorService is mixed in, so plain submissions are listenable as
 * well.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public interface ListeningScheduledExecutor extends ScheduledExecutorService, com.google.common.util.concurrent.ListeningExecutorService {
    @Override
    default ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // ListenableScheduledFuture extends ScheduledFuture, so the returned task satisfies the
        // standard signature.
        return scheduleRunnable(runnable, delay, timeUnit);
    }

    @Override
    default ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        // The raw Callable is passed to the generic method, so V is not checked here.
        return scheduleCallable(callable, delay, timeUnit);
    }

    @Override
    default ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // The arguments keep their order, so period stays the gap between run starts.
        return scheduleAtFixedRateTask(runnable, initialDelay, period, timeUnit);
    }

    @Override
    default ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return scheduleWithFixedDelayTask(runnable, initialDelay, delay, timeUnit);
    }

    /**
     * The default overrides above depend entirely on these four methods.
     */
    ListenableScheduledFuture<?> scheduleAtFixedRateTask(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit);

    ListenableScheduledFuture<?> scheduleWithFixedDelayTask(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit);

    ListenableScheduledFuture<?> scheduleRunnable(Runnable runnable, long delay, TimeUnit timeUnit);

    <V> ListenableScheduledFuture<V> scheduleCallable(Callable<V> callable, long delay, TimeUnit timeUnit);
}
