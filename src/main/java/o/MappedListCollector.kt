package o

/**
 * Casts each emitted value to a list of entries, maps it to their factories in the same order, and
 * forwards that list.
 */
class MappedListCollector<T>(
    private val changing: ValueFlowCollector<List<StateViewModelFactory>>
): ValueFlowCollector<T> {
    override suspend fun emit(value: T) {
        changing.emit(
            (value as List<FactoryHolder.Entry>).map {
                it.factory
            })
    }
}
