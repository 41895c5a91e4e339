/*
 * List items are either one Series or a loader item with an optional descriptor string.
 */
package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.domain.model.series.Series

sealed class BookshelfSeriesView {
    data class BookshelfSeriesItem(val series: Series) : BookshelfSeriesView()
    data class LoaderItem(val descriptor: String? = null) : BookshelfSeriesView()
}
