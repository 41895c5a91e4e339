/*
 * Wraps the given target in a Retarget event and emits that to the sink.
 */
package o

internal suspend fun emitRetarget(
    target: FocusEvent.Target,
    sink: EventSink,
) {
    sink.emit(FocusEvent.Retarget(target))
}
