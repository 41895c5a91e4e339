package o;

import java.util.concurrent.ScheduledFuture;

/**
 * Lets one scheduled task serve as both ScheduledFuture and getExternalId.
 */
public interface setChapterName<V> extends ScheduledFuture<V>, com.google.common.util.concurrent.ListenableFuture<V> {
}
