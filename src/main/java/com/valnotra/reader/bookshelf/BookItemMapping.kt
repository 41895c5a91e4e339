/*
 * Turns a book into a list item after passing it to emitBookIfLocal.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.book.Book

suspend fun BookshelfViewModel.toBookItem(book: Book): BookView.BookItem {
    emitBookIfLocal(book = book)
    return BookView.BookItem(book)
}
