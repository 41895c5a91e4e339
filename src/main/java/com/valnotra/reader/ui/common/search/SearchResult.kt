package com.valnotra.reader.ui.common.search

import android.text.Spannable

/**
 * One match of an in-book search: the query, the chapter title, the excerpt with the match marked
 * and the index of the chapter (or page) it lies in. Each reader adds where the match sits.
 */
abstract class SearchResult(
    open var query: String,
    open var title: String?,
    open var subtitle: Spannable,
    open var index: Int,
)
