/*
 * Takes a snapshot of the append signals while holding the controller's mutex, then hands that
 * snapshot to the shared load collection for the append direction.
 */
package o

internal suspend fun loadAppendSignals(owner: PageLoader) {
    val controller = owner.guardedSignals
    val mutex = controller.mutex
    mutex.lock(null)
    val change = try {
        controller.signals.appendSignals()
    }
    finally {
        mutex.unlock(null)
    }
    // This runs after unlock, so the mutex is not held while loads are collected.
    PageLoader.collectLoads(owner, change, LoadDirection.APPEND)
}
