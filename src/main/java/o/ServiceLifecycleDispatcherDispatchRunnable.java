/*
 * Dispatches a payload for a UUID and yields a pending result that carries no value.
 */
package o;

import java.util.UUID;

public interface ServiceLifecycleDispatcherDispatchRunnable {
    PendingResult<Void> dispatch(UUID uuid, DispatchPayload payload);
}
