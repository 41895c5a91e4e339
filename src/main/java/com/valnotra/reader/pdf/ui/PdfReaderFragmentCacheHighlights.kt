/*
 * Passes all highlights to the annotations manager's cache; skipped while no manager exists.
 */
package com.valnotra.reader.pdf.ui

import com.valnotra.reader.pdf.ui.models.Highlight

@JvmName(name = "cacheHighlights")
internal suspend fun PdfReaderFragment.cacheHighlights(result: List<Highlight>?) {
    annotationsManager?.cacheAllHighlights(list = result)
}
