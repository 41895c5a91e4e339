/*
 * Block that ViewLifecycleCoroutine passes to repeatOnLifecycle. It collects the filters flow and
 * runs FilterIconUpdateCoroutine for every emission, restarting with each new lifecycle pass.
 */
package o

class RepeatOnLifecycleCoroutine(
    private val filtersFlow: ValueFlow<Any?>,
    private val fragment: CategoriesFragment,
    private val searchFiltersViewModel: SearchFiltersViewModel
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        FlowBuffers.buffer(
            FlowOperators.onEachValue(filtersFlow, FilterIconUpdateCoroutine(fragment, searchFiltersViewModel)),
            0,
            OverflowPolicy.SUSPEND
        ).collect(NoOpCollector)
    }
}
