/*
 * A state reducer that replaces only the uiState of a BookshelfState.
 */
package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.bookshelf.BookshelfState
import com.valnotra.reader.bookshelf.views.PagingUiState

internal class BookshelfSeriesFragmentLoadSeriesState(
    private val uiState: PagingUiState,
) : (BookshelfState) -> BookshelfState {
    override fun invoke(
        state: BookshelfState
    ): BookshelfState =
        state.copy(uiState = uiState)
}
