/*
 * Maps each Book to a BookView.BookItem, first awaiting the view model's emitBookIfLocal call and
 * discarding whatever it returns.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.book.Book

internal class RequestFilteredBooksItemLambda(
    private val model: BookshelfViewModel
) : suspend (Book) -> BookView.BookItem {

    override suspend operator fun invoke(book: Book): BookView.BookItem =
        model.emitBookIfLocal(book = book).let { _ -> BookView.BookItem(book) }
}
