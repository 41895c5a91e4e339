/*
 * Asks for one page of a bookshelf's books, with the results returned through the supplied receive
 * listener.
 */
package com.valnotra.reader.bookshelf;

import com.valnotra.reader.domain.model.bookshelf.Bookshelf;

public interface OnBookshelfBooksRequestListener {
    void onBookshelfBooksRequested(Bookshelf bookshelf, int page, OnBookshelfBooksReceiveListener listener);
}
