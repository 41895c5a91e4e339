/*
 * Callback interface that receives one page of series as PagedData<Series>.
 */
package com.valnotra.reader.bookshelf.series;

import com.valnotra.reader.domain.model.PagedData;
import com.valnotra.reader.domain.model.series.Series;

public interface OnBookshelfSeriesReceiveListener {
    void onBookshelfSeriesReceived(PagedData<Series> seriesPage);
}
