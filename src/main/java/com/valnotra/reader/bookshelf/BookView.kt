/*
 * Sealed entries for a book list: a wrapped book, or one of two items holding only an optional
 * descriptor.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.book.Book

sealed class BookView {

    data class BookItem(val book: Book) : BookView()
    data class NewBookItem(val descriptor: String? = null) : BookView()
    data class NoBookItem(val descriptor: String? = null) : BookView()

}
