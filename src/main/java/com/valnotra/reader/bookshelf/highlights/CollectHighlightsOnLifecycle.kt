package com.valnotra.reader.bookshelf.highlights

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * While the view lifecycle is at least [minActiveState], submits the latest paging data
 * to the content controller and then runs [postAction] with it.
 */
internal suspend fun <T : Any> BookshelfHighlightsFragment.collectHighlightsOnLifecycle(
    minActiveState: Lifecycle.State,
    pagingDataFlow: Flow<PagingData<T>>,
    postAction: (PagingData<T>) -> Unit
) {
    // Collection is cancelled when the view lifecycle drops below minActiveState and restarted
    // when it returns.
    viewLifecycleOwner.repeatOnLifecycle(minActiveState) {
        pagingDataFlow.collectLatest { pagingData ->
            onBookshelfRefreshStateChangeListener.onRefreshLoadingStateChanged(false)
            // Throws if the controller is null, so it must be set before the lifecycle reaches
            // minActiveState.
            contentEpoxyController!!.submitData(pagingData)
            postAction(pagingData)
        }
    }
}
