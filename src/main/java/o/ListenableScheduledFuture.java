package o;

import java.util.concurrent.ScheduledFuture;

/**
 * Lets one scheduled task serve as both ScheduledFuture and ListenableFuture.
 */
public interface ListenableScheduledFuture<V> extends ScheduledFuture<V>, com.google.common.util.concurrent.ListenableFuture<V> {
}
