/*
 * Argument-free callback fired when the data mode control is clicked.
 */
package com.valnotra.reader.bookshelf.epoxymodels;

public interface OnDataModeClickListener {
    void onDataModeClicked();
}
