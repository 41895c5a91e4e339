/*
 * Receives the selected book series indexes, and a request to update the index within one series.
 */
package com.valnotra.reader.bookshelf.edit;

import com.valnotra.reader.domain.model.book.BookSeriesIndex;
import com.valnotra.reader.domain.model.series.Series;

import java.util.List;

public interface OnSeriesSelectListener {
	void onSeriesSelected(List<BookSeriesIndex> selectedBookSeriesIndexes);

	void onSeriesIndexUpdateClicked(Series series);
}
