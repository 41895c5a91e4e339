/*
 * Forwards an add-book click to the fragment, which navigates to book selection for the series
 * fixed at construction.
 */
package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.bookshelf.OnBookAddClickListener
import com.valnotra.reader.domain.model.series.Series

class SeriesBooksAddListener internal constructor(
    private val fragment: BookshelfSeriesFragment,
    private val series: Series,
) : OnBookAddClickListener {
    override fun onAddBookClicked() {
        fragment.navigateToSelectBooks(series)
    }
}
