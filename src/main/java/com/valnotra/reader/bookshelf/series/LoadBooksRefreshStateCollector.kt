/*
 * Turns combined load states and the adapter's current item count into a UI state, then reports
 * its refreshing flag to the fragment's refresh listener.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.CombinedLoadStates
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.valnotra.reader.bookshelf.views.PagingStateHelper

internal class LoadBooksRefreshStateCollector(
    private val dataController: PagingDataEpoxyController<*>,
    private val fragment: BookshelfSeriesFragment
) {
    operator fun invoke(loadStates: CombinedLoadStates) {
        val uiState = PagingStateHelper.INSTANCE.calculateUiState(loadStates, dataController.adapter.itemCount)
        // Lateinit listener; throws if it was never assigned
        val onBookshelfRefreshStateChangeListener = fragment.onBookshelfRefreshStateChangeListener
        // Runs on every load state change with no deduplication, so the listener may receive the
        // same flag several times in a row.
        onBookshelfRefreshStateChangeListener.onRefreshLoadingStateChanged(uiState.isRefreshing)
    }
}
