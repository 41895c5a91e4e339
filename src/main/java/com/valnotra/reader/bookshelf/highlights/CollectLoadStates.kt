package com.valnotra.reader.bookshelf.highlights

import androidx.paging.CombinedLoadStates
import com.valnotra.reader.bookshelf.views.PagingStateHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Maps each load state to a paging UI state, reports the refreshing flag and stores the
 * result in the fragment's state.
 */
internal suspend fun Flow<CombinedLoadStates>.collectLoadStates(
    fragment: BookshelfHighlightsFragment,
) {
    // collectLatest cancels work for a stale load state once a newer one arrives.
    collectLatest { loadStates ->
        val pagingUiState = fragment.contentEpoxyController!!.adapter.itemCount.let {
            PagingStateHelper.calculateUiState(
                loadStates,
                it,
            )
        }
        fragment.onBookshelfRefreshStateChangeListener.onRefreshLoadingStateChanged(pagingUiState.isRefreshing)

        fragment.updateState { copy(pagingUiState = pagingUiState) }
    }
}
