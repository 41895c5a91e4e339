/*
 * Runs for each filters-flow emission and ignores the emitted value. It shows the selected filter
 * icon when search filters are active and the plain one otherwise, then reapplies the current
 * search query with that flag.
 */
package o

class FilterIconUpdateCoroutine(
    private val fragment: CategoriesFragment,
    private val searchFiltersViewModel: SearchFiltersViewModel
) : suspend (Any?) -> Unit {

    override suspend fun invoke(state: Any?) {
        val searchBar = fragment.binding.searchBar
        val hasSearchFilters = searchFiltersViewModel.hasSearchFilters()
        searchBar.binding.filtersImageButton.setImageResource(
            if (hasSearchFilters) R.drawable.ic_search_filter_selected else R.drawable.ic_search_filter
        )
        // hasSearchFilters is read a second time here rather than reusing the earlier result.
        fragment.applySearch(fragment.searchQuery, searchFiltersViewModel.hasSearchFilters())
    }
}
