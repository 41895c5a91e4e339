/*
 * Re-runs the fragment's last search each time the search-filter flow emits, but only while the
 * view lifecycle is at least in the given state.
 */
package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.bookshelf.SearchFilters
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SetupViewModelRepeatOnLifecycle(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val flow: Flow<SearchFilters?>,
    private val seriesFragment: BookshelfSeriesFragment,
) {
    // Restarts the collection each time the view lifecycle reaches the given state.
    suspend fun run(scope: CoroutineScope) {
        // Dropping below the state cancels collection; returning to it starts collecting the flow
        // again.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            state,
            SetupViewModelCollectLatest(flow, seriesFragment)::run
        )
    }
}
