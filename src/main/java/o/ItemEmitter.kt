package o

import kotlinx.coroutines.flow.FlowCollector

/**
 * Responsible for delivering filtered entries to the listener.
 */
internal class ItemEmitter(private val owner: ItemSubscriber) : FlowCollector<BookEntry> {
    override suspend fun emit(value: BookEntry) {
        // Entries emitted while no listener is set are dropped, not queued.
        owner.listener?.onEvent(value)
    }
}
