/*
 * Extension functions, each named convert, translate between the repositories' book models and the
 * PDF reader's models in both directions, keeping no state and needing no call order. Fields copy
 * across one to one, renamed where the PDF side speaks of pages and areas. Where the book side
 * allows null and the reader side does not, null becomes 0 or 0.0, so a round trip does not bring
 * the null back. A ReaderPosition's percentage is the page's share of the book: page 25 of 200
 * gives 25 * 100.0 / 200 = 12.5.
 */
package com.valnotra.reader.pdf.ui.utils

import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookPosition
import com.valnotra.reader.domain.model.book.BookVolumeKeysMode
import com.valnotra.reader.pdf.ui.models.Bookmark
import com.valnotra.reader.pdf.ui.models.Highlight
import com.valnotra.reader.pdf.ui.models.PdfVolumeKeysMode
import com.valnotra.reader.pdf.ui.models.ReaderPosition

/*
 * Conversions between the book models the repositories keep and the PDF reader's own: a PDF
 * "chapter" is its page.
 */

fun BookBookmark.convert() = Bookmark(localId, externalId, chapterName, chapterIndex ?: 0)

/**
 * chapterIndex passes through unchanged, so a bookmark that arrived with a null chapterIndex goes
 * back out as 0.
 */
fun Bookmark.convert() = BookBookmark(localId, externalId, chapterName, chapterIndex)

/**
 * chapterIndex becomes pageIndex and quoteImageWidth/quoteImageHeight become areaWidth/areaHeight;
 * the function below maps them back.
 */
fun BookHighlight.convert() = Highlight(
    localId = localId,
    externalId = externalId,
    pageIndex = chapterIndex,
    quote = quote,
    note = note,
    color = color,
    tags = tags,
    startX = startX,
    startY = startY,
    endX = endX,
    endY = endY,
    areaWidth = quoteImageWidth,
    areaHeight = quoteImageHeight,
    addedAt = addedAt,
)

fun Highlight.convert() = BookHighlight(
    localId = localId,
    externalId = externalId,
    chapterIndex = pageIndex,
    quote = quote,
    note = note,
    color = color,
    tags = tags,
    startX = startX,
    startY = startY,
    endX = endX,
    endY = endY,
    quoteImageWidth = areaWidth,
    quoteImageHeight = areaHeight,
    addedAt = addedAt,
)

/** The page, and how far into a book of pageCount pages it lies, in percent. */
fun ReaderPosition.convert(pageCount: Int) = BookPosition(
    index, 0.0, if (pageCount > 0) index * 100.0 / pageCount else percent, null, null, null, System.currentTimeMillis()
)

/**
 * A missing chapterIndex opens at page 0 and a missing percentage reads as 0.0.
 */
fun BookPosition.convert() = ReaderPosition(chapterIndex ?: 0, percentage ?: 0.0)

/**
 * These whens are expression bodies over enums, so they must be exhaustive: a constant added to
 * either enum stops compilation until it is mapped here.
 */
fun BookVolumeKeysMode.convert() = when (this) {
    BookVolumeKeysMode.PAGE_TURN -> PdfVolumeKeysMode.PAGE_TURN
    BookVolumeKeysMode.NONE -> PdfVolumeKeysMode.NONE
}

fun PdfVolumeKeysMode.convert() = when (this) {
    PdfVolumeKeysMode.PAGE_TURN -> BookVolumeKeysMode.PAGE_TURN
    PdfVolumeKeysMode.NONE -> BookVolumeKeysMode.NONE
}
