/*
 * Holds one bookshelf together with its expanded flag, its books controller, an optional carousel
 * model, a manual scroll distance and the click callbacks that act on that shelf.
 */
package com.valnotra.reader.bookshelf

import android.view.View
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.bookshelf.epoxymodels.HorizontalCarouselEpoxyModel_

/**
 * As a data class, equals and hashCode cover every constructor field, including the mutable
 * expanded and horizontalCarouselModel, so changing either changes equality.
 */
data class BookshelfContainer(
  val bookshelf: Bookshelf,
  var expanded: Boolean = false,
  val dataController: BookshelfBooksEpoxyController,
  var horizontalCarouselModel: HorizontalCarouselEpoxyModel_? = null,
  val manualScrollDistance: Int,
  val onBookshelfExpandClickListener: (Bookshelf) -> Unit,
  val onBookshelfMenuClickListener: (View) -> Unit,
  val onAllBooksClickListener: OnAllBooksClickListener<Bookshelf>? = null,
  val onManualHorizontalTurnClickListener: OnManualHorizontalTurnClickListener? = null,
)
