/*
 * Collects search results only while the fragment's view lifecycle is at least the given state;
 * repeatOnLifecycle cancels collection below it, restarts it on return, and suspends until that
 * lifecycle is destroyed.
 */
package com.valnotra.reader.pdf.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.reader.ui.common.search.SearchResult
import kotlinx.coroutines.flow.Flow

@JvmName(name = "launchSearchCollection")
internal suspend fun PdfReaderFragment.launchSearchCollection(
    fragment: Fragment,
    state: Lifecycle.State,
    event: Flow<SearchResult>,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
        collectSearchEvents(event)
    }
}
