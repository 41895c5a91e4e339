/*
 * Takes a snapshot of the prepend signals while holding the controller's mutex, then hands that
 * snapshot to the shared load collection for the prepend direction.
 */
package o

internal suspend fun loadPrependSignals(owner: PageLoader) {
    val controller = owner.guardedSignals
    val mutex = controller.mutex
    mutex.lock(null)
    val change = try {
        controller.signals.prependSignals()
    }
    finally {
        mutex.unlock(null)
    }
    // This runs after unlock, so the mutex is not held while loads are collected.
    PageLoader.collectLoads(owner, change, LoadDirection.PREPEND)
}
