/*
 * Collects changing only while the fragment's view lifecycle is at least state, handing each value
 * to the transform built from controller until the view lifecycle ends.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun BookshelfBookListDelegateSubmitBooksFlowRepeat(
    fragment: Fragment,
    state: Lifecycle.State,
    changing: Flow<*>,
    controller: BookshelfBooksEpoxyController,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
        // collectLatest cancels a still-running transform when a newer value arrives.
        changing.collectLatest(BookshelfBookListDelegateSubmitBooksFlowTransform(controller))
    }
}
