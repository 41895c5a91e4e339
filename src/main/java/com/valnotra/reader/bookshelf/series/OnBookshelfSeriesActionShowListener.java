/*
 * Reports a click on a series' action control, passing the clicked view and that series.
 */
package com.valnotra.reader.bookshelf.series;

import android.view.View;

import com.valnotra.reader.domain.model.series.Series;

public interface OnBookshelfSeriesActionShowListener {
    void onBookshelfSeriesActionShowClicked(View view, Series series);
}
