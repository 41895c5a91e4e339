package com.valnotra.reader.pdf.ui

import o.NotificationCompatBigTextStyle
import o.bigText

@JvmName(name = "cacheHighlights")
internal suspend fun PdfReaderFragment.cacheHighlights(result: NotificationCompatBigTextStyle<List<bigText>>) {
    // Nothing is cached while annotationsManager is null; the result is dropped.
    annotationsManager?.cacheAllHighlights(value = result.onTransact)
}
