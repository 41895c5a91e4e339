/*
 * One-method, no-argument callback for a click on adding a bookshelf.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

public interface OnBookshelfAddClickListener {
  void onAddBookshelfClicked();
}
