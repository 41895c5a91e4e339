/*
 * Forwards updated highlights to the annotations manager; nothing happens while that manager is
 * null.
 */
package com.valnotra.reader.pdf.ui

import com.valnotra.reader.pdf.ui.models.Highlight

@JvmName(name = "applyHighlightsUpdates")
internal suspend fun PdfReaderFragment.applyHighlightsUpdates(result: List<Highlight>?) {
    annotationsManager?.applyHighlightsUpdates(list = result)
}
