package com.valnotra.reader.bookshelf

import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.valnotra.reader.bookshelf.views.PagingStateHelper
import shared.NoOpCollector
import shared.OverflowPolicy
import shared.StreamMapping
import shared.StreamOperators
import shared.ValueStream

/**
 * Collects load state for pagination and updates UI state.
 */
internal suspend inline fun BookshelfFragment.collectLoadState(
    flow: ValueStream,
    dataController: PagingDataEpoxyController<*>,
) {
    val model = flow
    // Unbuffered latest-value mapping: a new value cancels the block still running for the previous one
    StreamOperators.buffer(
        StreamMapping.onTransact(model) { loadState ->
            val loadStates = PagingStateHelper.calculateUiState(
                loadState,
                dataController.adapter.itemCount,
            )
            // The UI state depends on the adapter's item count at the moment of each emission, so
            // it reflects the items already shown.
            onRefreshLoadingStateChanged(loadStates.isRefreshing)
            // The refresh indicator is updated before the wider UI state for the same emission.
            updateState(loadBooksStateUpdate(uiState = loadStates))
        },
        0,
        OverflowPolicy.SUSPEND,
    ).collect(NoOpCollector.onTransact)
}
