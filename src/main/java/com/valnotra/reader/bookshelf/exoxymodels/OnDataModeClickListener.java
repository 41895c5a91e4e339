/*
 * One-method, no-argument callback for a click on the data mode control.
 */
package com.valnotra.reader.bookshelf.exoxymodels;

public interface OnDataModeClickListener {
  void onDataModeClicked();
}
