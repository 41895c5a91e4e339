/*
 * Pushes every PagingData from the event flow into the fragment's books adapter for as long as
 * collection runs.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.PagingData
import com.valnotra.reader.bookshelf.BookView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class BooksCollectLatest(
    private val event: Flow<PagingData<BookView>>,
    private val fragment: BookshelfSeriesSearchBooksFragment
) {

    suspend fun collect() {
        // When a newer PagingData arrives, the block still running for the previous one is
        // cancelled.
        event.collectLatest { pagingData ->
            fragment.booksAdapter.submitData(pagingData)
        }
    }
}
