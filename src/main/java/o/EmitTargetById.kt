/*
 * Builds a Target from the id, emits it and applies it to this controller, waiting the settle
 * delay first only when isDelayNeeded says so.
 */
package o

import kotlinx.coroutines.delay

internal suspend fun FocusController.emitTargetById(id: Long, sink: EventSink) {
    if (!isDelayNeeded()) {
        val target = FocusEvent.Target(id)
        sink.emit(target)
        applyTarget(target)
        return
    }
    delay(FocusTiming.settleDelay())
    val target = FocusEvent.Target(id)
    sink.emit(target)
    applyTarget(target)
}
