package com.valnotra.reader.pdf.ui.models

/**
 * A place in a PDF: the 0-based page and how far into the book it lies, in percent. The layout
 * tells where a jump to it came from (not part of equality): the navigation bar keeps the page
 * left for a jump from search or highlights on its back stack.
 */
data class ReaderPosition(var index: Int, var percent: Double) {
    var layout: PageLayout = PageLayout.DEFAULT

    fun pageIndex() = index
}

/** Where a position change came from. */
enum class PageLayout {
    DEFAULT,
    HIGHLIGHTS,
    SEARCH,
}
