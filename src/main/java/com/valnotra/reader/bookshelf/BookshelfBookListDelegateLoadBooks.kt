package com.valnotra.reader.bookshelf

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valnotra.reader.domain.model.book.BookSortType
import kotlinx.coroutines.flow.Flow

internal suspend fun BookshelfBookListDelegate.loadBooks(
    booksLoader: suspend () -> Flow<PagingData<BookView>>,
    query: String,
    sortType: BookSortType,
    searchFilters: SearchFilters,
) {
    // Paged results are cached in the view model scope and remembered together with the search that produced them.
    val booksFlow = booksLoader().cachedIn(bookshelfViewModel.viewModelScope)
    listCache.flow = booksFlow
    listCache.searchQuery = query
    listCache.sortType = sortType
    listCache.searchFilters = searchFilters
    // Cache fields are set before submitting, so the stored query, sort type and filters describe
    // the flow being shown.
    submitBooksFlow(booksFlow)
}
