/*
 * Callback for a newly chosen series sort type; SeriesSortManager calls it from its menu.
 */
package com.valnotra.reader.bookshelf.series;

import com.valnotra.reader.domain.model.series.SeriesSortType;

public interface OnBookshelfSeriesSortChangeListener {
    void onSeriesSortTypeChanged(SeriesSortType sortType);
}
