/*
 * Converts reader domain models (highlights, bookmarks, books, series indexes) into the request
 * objects used to add or update them. Each mapper copies fields across and fills in the defaults
 * or conversions that the request types need.
 */
package com.valnotra.reader.common

import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookHighlight
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSeriesIndex
import com.valnotra.reader.domain.model.request.AddBookBookmarkRequest
import com.valnotra.reader.domain.model.request.AddBookHighlightRequest
import com.valnotra.reader.domain.model.request.UpdateBookHighlightRequest
import com.valnotra.reader.domain.model.request.UpdateBookRequest
import com.valnotra.reader.domain.model.request.UpdateBookSeriesIndexRequest
import com.valnotra.reader.data.utils.formatDecimal
import java.time.Instant

/**
 * The optional id defaults to null. addedAt is held as epoch milliseconds and is sent as an
 * ISO-8601 string, so 0 becomes "1970-01-01T00:00:00Z"; a null addedAt stays null.
 */
fun BookHighlight.toRequest(id: Long? = null) = AddBookHighlightRequest(
    id,
    this.quote,
    this.quoteHtml,
    this.chapterIndex,
    startOffset = this.startOffset,
    endOffset = this.endOffset,
    startX = this.startX,
    endX = this.endX,
    startY = this.startY,
    endY = this.endY,
    chapterTitle = this.chapterTitle,
    chapterPath = this.chapterPath,
    positionPercentage = this.positionPercentage,
    addedAt = this.addedAt?.let { Instant.ofEpochMilli(it).toString() },
    color = this.color,
    tags = this.tags,
    note = this.note,
    quoteImageWidth = this.quoteImageWidth,
    quoteImageHeight = this.quoteImageHeight,
    rectBitmap = this.rectBitmap
)

/**
 * A null chapterIndex is sent as chapter 0. The position comes from the caller and is not read
 * from the bookmark.
 */
fun BookBookmark.toRequest(position: Double?) = AddBookBookmarkRequest(
    this.chapterName,
    this.chapterIndex?.toInt() ?: 0,
    position
)

/**
 * A null author entry becomes an empty name. Each bookshelf's externalId is parsed as a Long, so a
 * null or non-numeric id throws. Series indexes go through toUpdateRequest below.
 */
fun Book.toRequest() = UpdateBookRequest(
    this.title,
    this.summary,
    this.language,
    authors?.map { it?.name.orEmpty() },
    this.tags,
    this.categories?.map { it.categoryId },
    this.bookshelves?.map { it.externalId!!.toLong() },
    this.listTypes,
    this.seriesIndexes?.map { it.toUpdateRequest() },
    this.coverFilePath
)

/**
 * The index is formatted with formatDecimal(4) before it is sent.
 */
fun BookSeriesIndex.toUpdateRequest() = UpdateBookSeriesIndexRequest(
    this.externalId,
    this.index?.formatDecimal(4)
)

/**
 * A missing note is sent as an empty string.
 */
fun BookHighlight.toUpdateRequest() = UpdateBookHighlightRequest(
    this.note ?: "",
    this.tags,
    this.color
)
