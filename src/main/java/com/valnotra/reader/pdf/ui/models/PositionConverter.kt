package com.valnotra.reader.pdf.ui.models

import kotlin.math.roundToInt

/** Converts between a page position and the navigation bar's progress, 0..1000 over the book. */
object PositionConverter {

    fun toOffset(position: ReaderPosition, pageCount: Int): Double =
        if (pageCount > 1) position.index * 1000.0 / (pageCount - 1) else 0.0

    fun fromOffset(offset: Double, pageCount: Int): ReaderPosition {
        val index = if (pageCount > 1) (offset * (pageCount - 1) / 1000.0).roundToInt() else 0
        return ReaderPosition(index, if (pageCount > 0) index * 100.0 / pageCount else 0.0)
    }
}

/** One page shown at a time, read right to left. */
fun ReaderState.isSinglePageRtl() =
    viewDirection == com.valnotra.common.model.BookViewDirection.RTL &&
        columnMode == com.valnotra.reader.domain.model.book.BookColumnMode.ONE
