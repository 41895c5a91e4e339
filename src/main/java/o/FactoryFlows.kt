/*
 * Adapts a flow of FactoryHolder.Entry lists into flows of factories. mapToFactories emits each
 * list's factories through MappedListCollector, and FirstItemSource emits a single factory or null
 * through FirstItemCollector.
 */
package o

fun mapToFactories(
    source: ValueFlow<List<FactoryHolder.Entry>>,
    dispatcher: BookshelfBookListDelegatespecialinlinedsharedViewModeldefault4
): ValueFlow<List<StateViewModelFactory>> {
    return performSearch.asBinder(notifyAllAboutChanging.asBinder(object: ValueFlow<List<StateViewModelFactory>> {
        override suspend fun collect(
            changing: ValueFlowCollector<List<StateViewModelFactory>>
        ) {
            // Each collect call collects source again.
            source.collect(MappedListCollector(changing))
        }

    }), dispatcher)
}

class FirstItemSource(
    private val source: ValueFlow<List<FactoryHolder.Entry>>
): ValueFlow<StateViewModelFactory?> {
    override suspend fun collect(changing: ValueFlowCollector<StateViewModelFactory?>) {
        source.collect(FirstItemCollector(changing))
    }
}
