/*
 * Submits each paging snapshot from flow to the Epoxy controller while the fragment's view
 * lifecycle is at least state, and restarts collection each time the view re-enters that state.
 */
package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.valnotra.reader.bookshelf.BookView
import androidx.paging.PagingData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

/**
 * fragment must already have a view, because viewLifecycleOwner throws before the view exists or
 * after it is destroyed.
 */
internal suspend inline fun BookshelfSeriesFragment.loadBooksCollectLatestFlowDefault2(
    fragment: Fragment,
    state: Lifecycle.State,
    flow: Flow<PagingData<BookView>>,
    dataController: PagingDataEpoxyController<BookView>
): Unit= fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
    // mapLatest cancels a submitData that is still running for an older snapshot as soon as a
    // newer one arrives, so the controller only works on the latest one.
    flow.mapLatest {
        dataController.submitData(it)
    }.buffer(capacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)
        .collect()
}
