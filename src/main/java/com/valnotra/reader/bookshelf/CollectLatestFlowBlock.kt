/*
 * Suspending block that collects a flow while the fragment's view lifecycle is at least the given
 * state. When search mode is on or filters have changed, each emission reruns the
 * BookshelfFragment's last search.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class CollectLatestFlowBlock(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val bookshelfFragment: BookshelfFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels collection when the view drops below the state and starts it
        // again when the view returns.
        fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
            // The emitted value is unused and only acts as a trigger, and collectLatest cancels a
            // search still running when a newer value arrives.
            flow.collectLatest {
                // Repeat the last search while searching or when filters changed
                if (bookshelfFragment.searchMode() || bookshelfFragment.searchViewModel.changedFilters) {
                    bookshelfFragment.performSearch(bookshelfFragment.oldSearchQuery)
                }
            }
        }
    }
}
