package com.valnotra.reader.bookshelf

import com.valnotra.reader.bookshelf.views.PagingUiState

// Copies the state with only the paging UI state replaced.
internal class BookshelfBookListDelegateSubmitBooksFlow1_3_1(
    internal val uiState: PagingUiState
) : (BookshelfState) -> BookshelfState {

    /**
     * All other fields keep their values, and the input state is not modified.
     */
    override fun invoke(state: BookshelfState): BookshelfState {
        return state.copy(pagingUiState = uiState)
    }
}
