package o

// Forwards only the refresh state of each emitted load state.
class ContinuationCollector(private val downstream: FlowSink<PageLoadState>) : FlowSink<LoadStates> {

    override suspend fun emit(value: LoadStates) {
        // Each upstream value yields one emission, even if refresh is unchanged.
        downstream.emit(value.refresh)
    }
}
