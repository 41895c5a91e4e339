/*
 * One-method, no-argument callback for a click on adding a bookshelf series.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

public interface OnBookshelfSeriesAddClickListener {
  void onAddBookshelfSeriesClicked();
}
