package com.valnotra.reader.bookshelf.series

import androidx.paging.LoadState

internal class NoDataLabelUpdater(
    private val searchQuery: String,
    private val fragment: BookshelfSeriesSearchBooksFragment
) {

    // Only reacts when the finished load belongs to the current search query.
    suspend operator fun invoke(loadState: LoadState) {
        if (loadState is LoadState.NotLoading && searchQuery == fragment.oldSearchQuery) {
            // Loading and Error states leave the label as is; an empty adapter shows it.
            fragment.updateNoDataLabelVisibility(fragment.booksAdapter.itemCount == 0)
        }
    }
}
