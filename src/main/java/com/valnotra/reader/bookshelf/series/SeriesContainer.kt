/*
 * Bundles one Series with everything a bookshelf series row uses: expand state, the Epoxy
 * controller for its books, an optional carousel model, a manual scroll distance and click
 * callbacks. Only expanded and horizontalCarouselModel are var, so only those can change after
 * construction.
 */
package com.valnotra.reader.bookshelf.series

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.valnotra.reader.bookshelf.BookshelfBooksEpoxyController
import com.valnotra.reader.bookshelf.OnAllBooksClickListener
import com.valnotra.reader.bookshelf.OnManualHorizontalTurnClickListener
import com.valnotra.reader.domain.model.series.Series

data class SeriesContainer(
    val series: Series,
    var expanded: Boolean = false,
    val dataController: BookshelfBooksEpoxyController,
    var horizontalCarouselModel: EpoxyModel<*>? = null,
    val manualScrollDistance: Int,
    val onSeriesExpandClickListener: (Series) -> Unit,
    val onBookshelfMenuClickListener: (View) -> Unit,
    val onAllBooksClickListener: OnAllBooksClickListener<Series>? = null,
    val onManualHorizontalTurnClickListener: OnManualHorizontalTurnClickListener? = null
)
