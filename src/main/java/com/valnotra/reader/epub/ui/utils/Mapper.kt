/*
 * Converts book models between the repositories' types and the EPUB reader's types: highlights,
 * bookmarks and positions field by field, and the mode enums by constant name. Most pairs convert
 * both ways, but selected text converts one way only, into a new highlight.
 */
package com.valnotra.reader.epub.ui.utils

import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookOrientationMode
import com.valnotra.common.model.BookPosition
import com.valnotra.common.model.BookViewDirection
import com.valnotra.common.model.BookViewMode
import com.valnotra.reader.domain.model.book.BookColumnMode
import com.valnotra.reader.domain.model.book.BookVolumeKeysMode
import com.valnotra.reader.epub.core.EpubBookmark
import com.valnotra.reader.epub.core.EpubColumnMode
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubSelectedText
import com.valnotra.reader.epub.core.EpubViewDirection
import com.valnotra.reader.epub.core.EpubViewMode
import com.valnotra.reader.epub.core.EpubVolumeKeysMode

/*
 * Conversions between the book models the repositories keep and the EPUB reader's own.
 */

fun BookHighlight.convert() = EpubHighlight(
    localId = localId,
    externalId = externalId,
    chapterIndex = chapterIndex,
    quote = quote,
    quoteHtml = quoteHtml,
    note = note,
    startOffset = startOffset,
    endOffset = endOffset,
    quoteUrl = quoteUrl,
    chapterTitle = chapterTitle,
    chapterPath = chapterPath,
    positionPercentage = positionPercentage,
    addedAt = addedAt,
    shareUrl = shareUrl,
    color = color,
    tags = tags,
)

/**
 * This is the reverse of the highlight conversion above, copying the same sixteen fields by name.
 */
fun EpubHighlight.convert() = BookHighlight(
    localId = localId,
    externalId = externalId,
    chapterIndex = chapterIndex,
    quote = quote,
    quoteHtml = quoteHtml,
    note = note,
    startOffset = startOffset,
    endOffset = endOffset,
    quoteUrl = quoteUrl,
    chapterTitle = chapterTitle,
    chapterPath = chapterPath,
    positionPercentage = positionPercentage,
    addedAt = addedAt,
    shareUrl = shareUrl,
    color = color,
    tags = tags,
)

/**
 * A missing chapter index or position becomes 0 or 0.0, so converting back gives those zeros
 * instead of null.
 */
fun BookBookmark.convert() = EpubBookmark(
    localId = localId,
    externalId = externalId,
    chapterName = chapterName,
    chapterIndex = chapterIndex ?: 0,
    positionInChapter = positionInChapter ?: 0.0,
)

/**
 * A missing chapter name becomes an empty string, and the other fields pass through by position.
 */
fun EpubBookmark.convert() = BookBookmark(localId, externalId, chapterName ?: "", chapterIndex, positionInChapter)

/**
 * The same defaults as for bookmarks apply: a null chapter index becomes 0 and a null position
 * becomes 0.0.
 */
fun BookPosition.convert() = EpubPosition(
    chapterIndex = chapterIndex ?: 0,
    positionInChapter = positionInChapter ?: 0.0,
    percentage = percentage,
    offset = offset,
    mediaOverlayRefId = mediaOverlayRefId,
    cfi = cfi,
)

/**
 * The last argument is the time of conversion, so two conversions of the same position differ in
 * that field.
 */
fun EpubPosition.convert() = BookPosition(
    chapterIndex, positionInChapter, percentage, offset, mediaOverlayRefId, cfi, System.currentTimeMillis()
)

/**
 * Each enum conversion looks up the constant with the same name; if a name has no match on the
 * other side, valueOf throws IllegalArgumentException at runtime.
 */
fun BookVolumeKeysMode.convert() = EpubVolumeKeysMode.valueOf(name)

fun BookViewMode.convert() = EpubViewMode.valueOf(name)

fun BookViewDirection.convert() = EpubViewDirection.valueOf(name)

fun BookColumnMode.convert() = EpubColumnMode.valueOf(name)

fun BookOrientationMode.convert() = EpubOrientationMode.valueOf(name)

fun EpubViewMode.convert() = BookViewMode.valueOf(name)

fun EpubViewDirection.convert() = BookViewDirection.valueOf(name)

fun EpubColumnMode.convert() = BookColumnMode.valueOf(name)

fun EpubOrientationMode.convert() = BookOrientationMode.valueOf(name)

fun EpubVolumeKeysMode.convert() = BookVolumeKeysMode.valueOf(name)

/** A new highlight of the selected text, with nothing of the book's own filled in yet. */
fun EpubSelectedText.convert() = BookHighlight(
    chapterIndex = chapterIndex,
    quote = text,
    quoteHtml = textHtml,
    startOffset = startOffset,
    endOffset = endOffset,
    color = color,
)
