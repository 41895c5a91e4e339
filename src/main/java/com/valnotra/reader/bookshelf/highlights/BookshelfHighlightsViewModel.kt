/*
 * Supplies paged, filtered highlight lists for the bookshelf and links them to a shared
 * BooksDataChannel. Filter input becomes a GetBookHighlightsRequest, and the paged results are
 * cached in viewModelScope. Each item is then wrapped as a BookHighlightItem, and its book is
 * emitted to the channel under HIGHLIGHTS. refresh resets that same source on the io dispatcher.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.valnotra.reader.bookshelf.BookHighlightView
import com.valnotra.reader.bookshelf.BooksDataChannel
import com.valnotra.reader.domain.model.request.GetBookHighlightsRequest
import com.valnotra.reader.domain.usecase.book.highlight.GetBooksHighlightsUseCase
import o.BaseViewModel
import app.AppDispatchers
import com.valnotra.reader.bookshelf.SearchFilters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BookshelfHighlightsViewModel(
    private val dispatchers: AppDispatchers,
    private val getBooksHighlightsUseCase: GetBooksHighlightsUseCase,
    private val booksDataChannel: BooksDataChannel
) : BaseViewModel() {

    fun refresh() {
        // The reset runs in a launched coroutine, so it may finish after refresh has returned.
        viewModelScope.launch(dispatchers.io) {
            booksDataChannel.reset(BooksDataChannel.SourceType.HIGHLIGHTS)
        }

    }

    /**
     * Null filters send null category, tag and author lists, and an author with a null name is
     * sent as an empty string.
     */
    fun requestFilteredHighlights(
        text: String? = null,
        filters: SearchFilters?
    ): Flow<PagingData<BookHighlightView>> = getBooksHighlightsUseCase(
        GetBookHighlightsRequest(
            searchQuery = text,
            categoryIds = filters?.categories?.map { it.categoryId },
            tags = filters?.tags?.map { it.name },
            authors = filters?.authors?.map { it.name.orEmpty() }
        )
    ).cachedIn(viewModelScope).map { pagingData ->
        pagingData.map { item ->
            // Each loaded highlight reports its book to the shared data channel
            booksDataChannel.emit(BooksDataChannel.SourceType.HIGHLIGHTS, item.book)

            BookHighlightView.BookHighlightItem(item)
        }
    }
}
