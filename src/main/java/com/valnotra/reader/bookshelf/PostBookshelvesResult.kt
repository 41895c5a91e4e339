/*
 * Publishes a completed bookshelf list: passes it to sortBookshelves, stores it on the view model,
 * posts it as a SingleEvent, then clears the bookshelves network entry.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.bookshelf.Bookshelf

class PostBookshelvesResult(
    private val resultBookshelves: ArrayList<Bookshelf>,
    private val viewModel: BookshelfViewModel,
) {

    fun run() {
        sortBookshelves(resultBookshelves)
        viewModel.__bookshelves = resultBookshelves
        viewModel._bookshelves.postValue(SingleEvent(viewModel.__bookshelves))
        viewModel.networkStateHandler.remove(NetworkSource.BOOKSHELVES)
    }

}
