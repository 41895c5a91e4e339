/*
 * Runs book list collection tied to the fragment's view lifecycle, not the fragment's own.
 */
package com.valnotra.reader.epub

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import o.BookListState

@ExperimentalCoroutinesApi
internal suspend fun EpubBookFragment.repeatOnLifecycleCollect(
    lifecycleOwner: Fragment,
    lifecycleState: Lifecycle.State,
    flowState: Flow<BookListState>
) {
    // repeatOnLifecycle cancels collection when the view falls below lifecycleState and restarts
    // it on re-entry.
    lifecycleOwner.viewLifecycleOwner.repeatOnLifecycle(lifecycleState, block = {
        collectBookList(flowState)
    })
}
