/*
 * Collects the view model's categories flow and runs RefreshBooksCoroutine on every emitted page.
 * The final collector discards values, so the only effect is the submission.
 */
package o

internal class RefreshBooksOuterCoroutine(
    private val viewModel: CategoriesViewModel,
    private val fragment: CategoriesFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        val categoriesFlow = viewModel.categoriesFlow
        FlowBuffers.buffer(
            FlowOperators.onEachValue(categoriesFlow, RefreshBooksCoroutine(fragment)),
            0,
            OverflowPolicy.SUSPEND
        ).collect(NoOpCollector)
    }
}
