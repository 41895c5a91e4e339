/*
 * Turns each indexed offset it receives into a load request, always for the direction fixed at
 * construction.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class EmitCollector(
    private val owner: PageLoader,
    private val loadDirection: LoadDirection,
) : FlowCollector<IndexedOffset> {
    override suspend fun emit(value: IndexedOffset) {
        owner.requestLoad(loadDirection, value)
    }
}
