/*
 * Collects a flow while the fragment's view lifecycle is at least lifecycleState, and on each
 * emission hides the search if it is shown and enables full-screen mode on the receiver.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LaunchAndRepeatOnCollector(
    private val fragment: Fragment,
    private val lifecycleState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val receiver: EpubReaderBaseFragment,
) {
    /**
     * repeatOnLifecycle cancels collection when the state drops below lifecycleState and restarts
     * it when the state is reached again, and collectLatest cancels an unfinished block when a
     * newer value arrives.
     */
    suspend fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(state = lifecycleState) {
            flow.collectLatest {
                receiver.hideSearchIfShown()
                receiver.enableFullScreenMode()
            }
        }
    }
}
