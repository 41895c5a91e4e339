/*
 * Callbacks a search UI raises when the query text, the focus, the clear action or the filters
 * button changes.
 */
package com.valnotra.reader.bookshelf.search

import com.valnotra.reader.bookshelf.epoxymodels.SearchEpoxyModel

interface OnSearchActionChangeListener {
    fun onSearchQueryChanged(query: CharSequence? = null)
    fun onSearchFocusChanged(view: SearchEpoxyModel, hasFocus: Boolean)
    fun onSearchCleared()
    fun onSearchFiltersOpenClicked()
}
