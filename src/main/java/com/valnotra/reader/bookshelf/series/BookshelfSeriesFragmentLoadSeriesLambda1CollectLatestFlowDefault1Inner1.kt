/*
 * Turns combined paging load states into a PagingUiState, tells the fragment's refresh listener
 * whether a refresh is in progress, and then stores that UI state in the bookshelf state.
 */
package com.valnotra.reader.bookshelf.series

import androidx.paging.CombinedLoadStates
import com.valnotra.reader.bookshelf.views.PagingStateHelper
import com.valnotra.reader.bookshelf.views.PagingUiState

internal class BookshelfSeriesFragmentLoadSeriesLambda1CollectLatestFlowDefault1Inner1(
    private val dataController: BookshelfSeriesEpoxyController,
    private val owner: BookshelfSeriesFragment,
) {
    suspend fun invoke(loadStates: CombinedLoadStates) {
        // The state is derived from both the load states and the adapter's current item count, so
        // an identical load state can yield a different UI state depending on what is already
        // displayed.
        val uiState: PagingUiState = PagingStateHelper.INSTANCE.calculateUiState(
            loadStates,
            dataController.adapter.itemCount,
        )
        // The listener is notified before the state update is applied.
        owner.onBookshelfRefreshStateChangeListener.onRefreshLoadingStateChanged(
            uiState.isRefreshing
        )
        owner.updateState(
            BookshelfSeriesFragmentLoadSeriesState(
                uiState = uiState
            )
        )
    }
}
