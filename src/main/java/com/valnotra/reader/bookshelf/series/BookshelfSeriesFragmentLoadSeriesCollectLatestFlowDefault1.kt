/*
 * Starts the series paging pipeline in the Inner function each time the fragment's view lifecycle
 * reaches state, and cancels it, along with any pending submit, when the lifecycle drops below
 * that state.
 */
package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

internal suspend inline fun BookshelfSeriesFragment.loadSeriesCollectLatestFlowDefault1(
    fragment: Fragment,
    state: Lifecycle.State,
    flow: Flow<PagingData<BookshelfSeriesView>>,
    noinline postAction: (PagingData<BookshelfSeriesView>) -> Unit
): Unit = fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
    // postAction is noinline because it is passed on to another function here rather than called.
    loadSeriesCollectLatestFlowDefault1Inner(flow,postAction)
}
