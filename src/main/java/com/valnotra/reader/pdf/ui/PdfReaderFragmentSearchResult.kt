/*
 * Shows a chosen search result: hides search if shown, goes full screen, moves to the result's
 * index with SEARCH as origin, then marks it.
 */
package com.valnotra.reader.pdf.ui

import com.valnotra.reader.pdf.ui.models.PageLayout
import com.valnotra.reader.pdf.ui.search.PdfSearchResult
import com.valnotra.reader.ui.common.search.SearchResult

@JvmName(name = "handleSearchResult")
internal fun PdfReaderFragment.handleSearchResult(result: SearchResult) {
    hideSearchIfShown()
    enableFullScreenMode()
    changePosition(
        position = result.index,
        origin = PageLayout.SEARCH,
    )
    // The cast throws unless the result is a PdfSearchResult.
    markSearchResult(result as PdfSearchResult)
}
