package com.valnotra.reader.pdf.ui

import o.NotificationCompatBigTextStyle
import o.bigText

@JvmName(name = "applyHighlightsUpdates")
internal suspend fun PdfReaderFragment.applyHighlightsUpdates(result: NotificationCompatBigTextStyle<List<bigText>>) {
    // Nothing is applied while annotationsManager is null; the updates are dropped.
    annotationsManager?.applyHighlightsUpdates(newHighlights = result.onTransact)
}
