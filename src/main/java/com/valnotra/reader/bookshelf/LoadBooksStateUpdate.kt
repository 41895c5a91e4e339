/*
 * State reducer that returns a copy of the given BookshelfState with only uiState replaced by the
 * paging state given at construction.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.bookshelf.views.PagingUiState

internal class LoadBooksStateUpdate(
    private val uiState: PagingUiState,
) : (BookshelfState) -> BookshelfState {
    public override fun invoke(bookshelfState: BookshelfState): BookshelfState {
        return bookshelfState.copy(
            uiState = uiState,
        )
    }
}
