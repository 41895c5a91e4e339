/*
 * Streams the view model's filtered book pages into the fragment's adapter, like the event-based
 * collector.
 */
package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.bookshelf.BookshelfViewModel
import kotlinx.coroutines.flow.collectLatest

internal class FilteredBooksCollector(
    private val viewModel: BookshelfViewModel,
    private val fragment: BookshelfSeriesSearchBooksFragment
) {

    suspend fun collect() {
        // A newer filtered PagingData cancels any submission still running for the previous one.
        viewModel.filteredBooksFlow.collectLatest { pagingData ->
            fragment.booksAdapter.submitData(pagingData)
        }
    }
}
