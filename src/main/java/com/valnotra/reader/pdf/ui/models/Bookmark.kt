package com.valnotra.reader.pdf.ui.models

/**
 * A bookmarked PDF page.
 */
data class Bookmark(
    var localId: Long? = null,
    var externalId: Long? = null,
    var chapterName: String,
    var pageIndex: Int,
)
