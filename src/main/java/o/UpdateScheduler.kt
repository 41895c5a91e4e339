/*
 * Collapses bursts of UpdateNotifier.Shared listener callbacks into single update() calls on a
 * background coroutine; the finished flag decides which callbacks send into a one-slot channel
 * that the coroutine drains.
 */
package o

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

public object UpdateScheduler {

    private val started = AtomicBoolean(false)

    // Set while an update is queued, so repeated notifications collapse into one.
    @JvmStatic
    val finished = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        // Only the first call installs the consumer and listener; later calls return at once.
        if (!started.compareAndSet(false, true)) return

        val stop = Channel<Unit>(1)
        CoroutineScope(AppDispatchers.Provider.background()).launch {
            stop.consumeEach {
                // Cleared before update() runs, so a notification arriving during an update queues
                // another run.
                finished.set(false)
                UpdateNotifier.Shared.update()
            }
        }
        UpdateNotifier.Shared.setListener {
            if (finished.compareAndSet(false, true)) {
                stop.trySend(Unit)
            }
        }
    }
}
