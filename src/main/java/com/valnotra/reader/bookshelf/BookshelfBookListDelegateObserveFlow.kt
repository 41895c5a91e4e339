package com.valnotra.reader.bookshelf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Re-runs the search with the user's sort type whenever new filters arrive.
internal suspend fun BookshelfBookListDelegate.observeFlow(settingsFlow: Flow<SearchFilters>) {
    // The emitted filters are ignored; each emission only triggers a search.
    settingsFlow.collectLatest { observeSettings() }
}
