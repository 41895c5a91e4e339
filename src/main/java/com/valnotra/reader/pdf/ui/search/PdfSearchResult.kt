package com.valnotra.reader.pdf.ui.search

import android.text.Spannable
import com.valnotra.reader.ui.common.search.SearchResult

/**
 * A match on a PDF page: chapterIndex is the page, pageIndex the number of the match on that page.
 */
class PdfSearchResult(
    query: String,
    val chapter: String?,
    val matchedText: Spannable,
    val chapterIndex: Int,
    val pageIndex: Int,
) : SearchResult(query, chapter, matchedText, chapterIndex)
