package o

internal suspend fun emitClear(
    sink: EventSink,
    event: FocusEvent.Clear,
    handle: ReleaseHandle?,
) {
    sink.emit(event)
    // Released only once the event has gone out.
    if (handle != null) {
        handle.dispose()
    }
}
