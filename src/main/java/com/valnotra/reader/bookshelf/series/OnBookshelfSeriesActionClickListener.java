/*
 * Callback for an action picked on a series in the bookshelf, given that series and the chosen
 * BookshelfActionMode.
 */
package com.valnotra.reader.bookshelf.series;

import com.valnotra.reader.bookshelf.BookshelfActionMode;
import com.valnotra.reader.domain.model.series.Series;

public interface OnBookshelfSeriesActionClickListener {
    void onBookshelfSeriesActionClicked(Series series, BookshelfActionMode bookshelfActionMode);
}
