/*
 * Ties loading of series books to the fragment's view lifecycle: while that lifecycle is at least
 * in the given state, the book-list flow is collected and each list is handed to
 * LoadSeriesBookBuilder.
 */
package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LoadSeriesRepeatOnLifecycle(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val flow: Flow<List<Book>?>,
    private val dataController: BookshelfSeriesEpoxyController,
    private val seriesFragment: BookshelfSeriesFragment,
) {
    // Restarts the collection each time the view lifecycle reaches the given state.
    suspend fun run(scope: CoroutineScope) {
        // The view must exist when this is read; the call suspends until the view lifecycle is
        // destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            state,
            LoadSeriesCollectLatest(flow, dataController, seriesFragment)::run
        )
    }
}
