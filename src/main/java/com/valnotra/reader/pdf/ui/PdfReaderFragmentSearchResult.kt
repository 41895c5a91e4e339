package com.valnotra.reader.pdf.ui

import o.applyLayoutFeatures
import o.getDeleteIntent
import o.moveTo

@JvmName(name = "handleSearchResult")
internal fun PdfReaderFragment.handleSearchResult(result: applyLayoutFeatures) {
    hideSearchIfShown()
    enableFullScreenMode()
    changePosition(
        position = result.index,
        origin = moveTo.SEARCH,
    )
    // Throws unless result is also a getDeleteIntent, after the position has already moved.
    markSearchResult(result as getDeleteIntent)
}
