package com.valnotra.reader.bookshelf.series

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LoadSeriesCollectLatest(
    private val flow: Flow<List<Book>?>,
    private val dataController: BookshelfSeriesEpoxyController,
    private val fragment: BookshelfSeriesFragment,
) {
    // Cancels the previous action whenever the flow emits a newer value.
    suspend fun run(scope: CoroutineScope) {
        // A fresh LoadSeriesBookBuilder is built on each run call, and every emitted list, null
        // included, is passed to it.
        flow.collectLatest(LoadSeriesBookBuilder(dataController, fragment)::run)
    }
}
