package com.valnotra.reader.ui.common

/**
 * Opens the in-book search with a query, e.g. the text selected in the reader.
 */
interface OnSearchOpenListener {
    fun onOpenSearchWith(query: String)
}
