/*
 * Emits the given target event to the sink unchanged, with no delay first.
 */
package o

internal suspend fun emitTarget(
    sink: EventSink,
    target: FocusEvent.Target,
) {
    sink.emit(target)
}
