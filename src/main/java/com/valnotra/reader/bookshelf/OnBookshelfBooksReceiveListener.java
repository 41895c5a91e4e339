/*
 * Callback that delivers one page of books for the bookshelf with the given ID.
 */
package com.valnotra.reader.bookshelf;

import com.valnotra.reader.domain.model.book.PagedBooks;

public interface OnBookshelfBooksReceiveListener {
    void onBookshelfBooksReceived(long bookshelfID, PagedBooks books);
}
