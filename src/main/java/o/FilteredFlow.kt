package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each upstream holder to its first book entry.
 */
internal class FilteredFlow(
    private val upstream: Flow<ItemsHolder>,
    private val owner: ItemSubscriber
) : Flow<BookEntry> {
    override suspend fun collect(collector: FlowCollector<BookEntry>) {
        // Each collect call starts its own upstream collection through a new filtering collector.
        upstream.collect(FilteringCollector(collector, owner))
    }
}
