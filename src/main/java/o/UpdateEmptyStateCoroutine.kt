/*
 * Acts only on an idle refresh state, and other states leave the empty state as it was. When idle,
 * the empty state is shown only if the all-books list's visibility equals 8 and the books adapter
 * holds no items.
 */
package o

internal class UpdateEmptyStateCoroutine(
    private val fragment: CategoriesFragment,
    private val binding: FragmentCategoriesBinding
) : suspend (PageLoadState) -> Unit {

    override suspend fun invoke(loadState: PageLoadState) {
        if (loadState is PageLoadState.Idle) {
            val recyclerView = binding.allBooksRecyclerView
            // For example, with visibility 8 and zero items the value is true; any other
            // visibility gives false whatever the count.
            val value: Boolean = if (recyclerView.visibility == 8) {
                fragment.booksAdapter.itemCount == 0
            } else {
                false
            }
            fragment.showEmptyState(value)
        }
    }
}
