/*
 * Ties filter observation to the fragment's view lifecycle, so searches re-run only while the view
 * is at least in the given state.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun BookshelfBookListDelegate.observeViewModels(
    lifecycle: Fragment,
    lifecycleState: Lifecycle.State,
    settingsFlow: Flow<SearchFilters>,
) {
    // Collection restarts each time the view re-enters the state.
    lifecycle.viewLifecycleOwner.repeatOnLifecycle(lifecycleState) { observeFlow(settingsFlow) }
}
