package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the first book entry found among the incoming items, if there is one.
 */
internal class FilteringCollector(
    private val collector: FlowCollector<BookEntry>,
    private val owner: ItemSubscriber
) : FlowCollector<ItemsHolder> {
    override suspend fun emit(value: ItemsHolder) {
        // Holders with no book entry emit nothing; later entries in one holder are ignored.
        value.items.filterIsInstance<BookEntry>()
            .firstOrNull()
            ?.let { collector.emit(it) }
    }
}
