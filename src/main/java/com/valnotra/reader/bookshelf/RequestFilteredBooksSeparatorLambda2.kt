/*
 * Holds a bookshelf fixed at construction and forwards each adjacent pair of book items, with it,
 * to the view model's addSeparatorIfNeeded, returning its nullable BookView unchanged.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.domain.model.bookshelf.Bookshelf

internal class RequestFilteredBooksSeparatorLambda2(
    private val model: BookshelfViewModel,
    private val bookshelf: Bookshelf
) : suspend (BookView.BookItem, BookView.BookItem) -> BookView? {

    override suspend operator fun invoke(bookItem: BookView.BookItem, nextItem: BookView.BookItem): BookView? = model.addSeparatorIfNeeded(
        bookshelf,
        bookItem,
        nextItem
    )
}
