/*
 * Collects the paging flow into the controller while the fragment's view is at least in the given
 * state, and restarts the collection each time the view re-enters that state.
 */
package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import kotlinx.coroutines.flow.Flow

internal class LoadBooksLaunchCollector<T : Any>(
    private val fragment: Fragment,
    private val state: Lifecycle.State,
    private val flow: Flow<PagingData<T>>,
    private val dataController: PagingDataEpoxyController<T>,
    private val postAction: (PagingData<T>) -> Unit
) {
    suspend operator fun invoke() {
        // Throws if the fragment has no view yet, so call this only after the view exists.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(state) {
            LoadBooksFlowCollector(flow, dataController, postAction)()
        }
    }
}
