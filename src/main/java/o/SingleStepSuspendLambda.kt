/*
 * Emits the given Show control event to the sink and returns once emit does.
 */
package o

internal suspend fun singleStepSuspendLambda(
    sink: EventSink,
    event: ControlEvent.Show,
) {
    sink.emit(event)
}
