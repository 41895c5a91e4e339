/*
 * Mirrors Paging's combined load states onto the books refresh indicator.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class BooksRefreshLayoutUpdater(
    private val fragment: BookshelfSeriesSearchBooksFragment
) {

    suspend operator fun invoke(loadStates: CombinedLoadStates) {
        // Only the refresh state shows the spinner, so append or prepend loading leaves it off.
        fragment.binding.booksRefreshLayout.isRefreshing = (loadStates.refresh is LoadState.Loading)
    }
}
