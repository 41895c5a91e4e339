/*
 * Argument-free callback for a request to add a bookshelf series.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

public interface OnBookshelfSeriesAddClickListener {
    void onAddBookshelfSeriesClicked();
}
