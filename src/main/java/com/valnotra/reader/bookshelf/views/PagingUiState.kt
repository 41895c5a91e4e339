/*
 * Carries refresh, loading and empty-view flags for a paged screen, all false by default.
 */
package com.valnotra.reader.bookshelf.views

data class PagingUiState(
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = false,
    val showEmptyView: Boolean = false
)
