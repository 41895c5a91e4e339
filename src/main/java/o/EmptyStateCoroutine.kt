/*
 * Collects the books adapter's load states, reduced to their refresh state by
 * EmptyStateFlowCollector, and hands each value to UpdateEmptyStateCoroutine to show or hide the
 * empty state.
 */
package o

internal class EmptyStateCoroutine(
    private val fragment: CategoriesFragment,
    private val binding: FragmentCategoriesBinding
) : suspend () -> Unit {

    override suspend fun invoke() {
        val manager: BooksLoadingStateManager = fragment.booksAdapter
        val loadStateFlow = manager.loadStateFlow
        // Each LoadStates value is mapped to its refresh state before the distinct step.
        val changing = FlowDistinct.distinctValues(EmptyStateFlowCollector(loadStateFlow))
        FlowBuffers.buffer(
            FlowOperators.onEachValue(changing, UpdateEmptyStateCoroutine(fragment, binding)),
            0,
            OverflowPolicy.SUSPEND
        ).collect(NoOpCollector)
    }
}
