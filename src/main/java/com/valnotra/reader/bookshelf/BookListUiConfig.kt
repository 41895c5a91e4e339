/*
 * Holds the toolbar title and book list feature flags; every flag defaults to false and search
 * mode to VIEWABLE.
 */
package com.valnotra.reader.bookshelf

import com.valnotra.reader.bookshelf.search.SearchMode

data class BookListUiConfig(
    val toolbarTitle: String,
    val searchMode: SearchMode = SearchMode.VIEWABLE,
    val isSortingEnabled: Boolean = false,
    val isActionMoreEnabled: Boolean = false,
    val isBottomActionButtonsEnabled: Boolean = false
)
