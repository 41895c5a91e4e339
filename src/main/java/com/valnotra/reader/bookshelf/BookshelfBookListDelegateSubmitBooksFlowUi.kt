/*
 * While the view lifecycle is at least state, each value from changing is turned into a UI state
 * with the adapter's current item count, and that state drives the refresh indicator and the
 * delegate.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.reader.bookshelf.views.PagingStateHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import o.setRetainInstance

internal suspend fun BookshelfBookListDelegateSubmitBooksFlowUi(
    fragment: Fragment,
    state: Lifecycle.State,
    changing: Flow<setRetainInstance>,
    controller: BookshelfBooksEpoxyController,
    delegate: BookshelfBookListDelegate,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(state) {
        changing.collectLatest {
            // The item count is read again on each emission, and collectLatest drops work for an
            // older value.
            PagingStateHelper.calculateUiState(it, controller.adapter.itemCount).also {
                delegate.binding.booksRefreshLayout.isRefreshing = it.isRefreshing

                // The same computed state feeds both the refresh flag and this update.
                delegate.updateState(`BookshelfBookListDelegate$submitBooksFlow$1$3$1`(it))
            }
        }
    }
}
