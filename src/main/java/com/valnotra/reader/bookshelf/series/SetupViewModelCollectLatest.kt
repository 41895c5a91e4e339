package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.bookshelf.SearchFilters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class SetupViewModelCollectLatest(
    private val flow: Flow<SearchFilters?>,
    private val fragment: BookshelfSeriesFragment,
) {
    // Cancels the previous action whenever the flow emits a newer value.
    suspend fun run(scope: CoroutineScope) {
        // A new SetupSearchCollector is built on each run call, and it holds only the fragment.
        flow.collectLatest(SetupSearchCollector(fragment)::run)
    }
}
