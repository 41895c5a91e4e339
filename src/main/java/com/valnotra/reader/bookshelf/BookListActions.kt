/*
 * Groups the callbacks a book list hands user actions to, so they pass around as one value.
 */
package com.valnotra.reader.bookshelf

import android.view.View

import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSortType

data class BookListActions(
    val onBookOpen: (Book) -> Unit,
    val onPerformSearch: (String, BookSortType) -> Unit,
    val onAddBookClick: () -> Unit = {},
    val onContextMenuShow: ((View) -> Unit)? = null,
    val onConfirmButtonClick: (() -> Unit)? = null,
    val onCancelButtonClick: (() -> Unit)? = null
)
