/*
 * Turns a LoadStates flow into its refresh states by wrapping each downstream collector in
 * ContinuationCollector.
 */
package o

class EmptyStateFlowCollector(private val upstream: ValueFlow<LoadStates>) : ValueFlow<PageLoadState> {

    override suspend fun collect(collector: FlowSink<PageLoadState>) {
        upstream.collect(ContinuationCollector(collector))
    }
}
