/*
 * Tags every scroll offset with a fixed index before forwarding it, so that later comparisons can
 * rank offsets by index.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class IndexedEmitter(
    private val collector: FlowCollector<IndexedOffset>,
    private val index: Int,
) : FlowCollector<ScrollOffset> {
    override suspend fun emit(value: ScrollOffset) {
        collector.emit(IndexedOffset(index, value))
    }
}
