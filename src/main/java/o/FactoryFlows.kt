package o

fun mapToFactories(
    source: notifyAboutBooksSortChanging<List<FactoryHolder.Entry>>,
    dispatcher: BookshelfBookListDelegatespecialinlinedsharedViewModeldefault4
): notifyAboutBooksSortChanging<List<StateViewModelFactory>> {
    // Each list from source is re-emitted as its entries' factories, in the same order; an empty
    // list stays empty.
    return performSearch.asBinder(notifyAllAboutChanging.asBinder(object: notifyAboutBooksSortChanging<List<StateViewModelFactory>> {
        override suspend fun collect(
            changing: notifyAboutEinkConfigurationChanging<List<StateViewModelFactory>>
        ) {
            source.collect(MappedListCollector(changing))
        }

    }), dispatcher)
}

/**
 * One value is emitted per source list.
 */
class FirstItemSource(
    private val source: notifyAboutBooksSortChanging<List<FactoryHolder.Entry>>
): notifyAboutBooksSortChanging<StateViewModelFactory?> {
    override suspend fun collect(changing: notifyAboutEinkConfigurationChanging<StateViewModelFactory?>) {
        source.collect(FirstItemCollector(changing))
    }
}
