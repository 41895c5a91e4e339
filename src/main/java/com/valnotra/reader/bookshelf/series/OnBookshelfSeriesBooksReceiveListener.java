/*
 * Delivers a page of books back to a requester, with a long value passed alongside.
 */
package com.valnotra.reader.bookshelf.series;

import com.valnotra.reader.domain.model.book.PagedBooks;

public interface OnBookshelfSeriesBooksReceiveListener {
    void onBookshelfSeriesBooksReceived(long j, PagedBooks pagedBooks);
}
