/*
 * Receives book click events, with separate hooks for expired and failed books; each method does
 * nothing unless overridden.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.common.model.BookHighlight
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType

interface OnBookClickListener {
    fun onBookClicked(book: Book, highlight: BookHighlight) { /* empty by default */
    }

    /**
     * Because type defaults to null and comes first, callers omitting it must pass book as a named
     * argument.
     */
    fun onBookClicked(type: BookListType? = null, book: Book) {}

    fun onExpiredBookClicked(book: Book) {}

    fun onFailedBookClicked(book: Book) {}
}
