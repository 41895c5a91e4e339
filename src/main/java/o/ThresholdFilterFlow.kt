/*
 * Wraps a flow of offsets so that every collection goes through a new ThresholdEmitter, which
 * drops offsets that stay within the configured threshold distance.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThresholdFilterFlow(
    private val flow: Flow<ScrollOffset>,
    private val owner: PageLoader,
) : Flow<ScrollOffset> {
    override suspend fun collect(collector: FlowCollector<ScrollOffset>) {
        flow.collect(ThresholdEmitter(collector, owner))
    }
}
