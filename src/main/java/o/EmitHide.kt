/*
 * Sends the given Hide control event to the sink and returns once emit does.
 */
package o

internal suspend fun emitHide(
    sink: EventSink,
    event: ControlEvent.Hide,
) {
    sink.emit(event)
}
