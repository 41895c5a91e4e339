/*
 * Waits the settle delay, emits the target to the sink, then applies it to the controller,
 * deferred or at once.
 */
package o

import kotlinx.coroutines.delay

internal suspend fun emitDelayedTarget(
    sink: EventSink,
    target: FocusEvent.Target,
    deferred: Boolean,
    controller: FocusController,
) {
    delay(FocusTiming.settleDelay())
    sink.emit(target)
    if (!deferred) {
        controller.applyTarget(target)
        return
    }
    controller.applyTargetDeferred(target)
}
