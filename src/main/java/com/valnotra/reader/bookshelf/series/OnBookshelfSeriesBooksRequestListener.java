/*
 * Asks for books of a series, passing an int and the listener that should receive the resulting
 * paged books.
 */
package com.valnotra.reader.bookshelf.series;

import com.valnotra.reader.domain.model.series.Series;

public interface OnBookshelfSeriesBooksRequestListener {
    void onBookshelfSeriesBooksRequested(Series series, int i, OnBookshelfSeriesBooksReceiveListener onBookshelfSeriesBooksReceiveListener);
}
