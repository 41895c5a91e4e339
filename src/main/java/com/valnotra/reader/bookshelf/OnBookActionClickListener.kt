package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.book.Book

/**
 * An action was picked for a book in one of its context menus.
 */
interface OnBookActionClickListener {
    fun onBookActionClicked(book: Book, mode: BookActionMode)
}
