/*
 * Ties book loading to the fragment's view lifecycle, restarting loadBooksFlow whenever the view
 * reaches the given state.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import shared.OneArgFunction
import shared.ValueStream

/**
 * Repeats [loadBooksFlow] while collecting books within a lifecycle-aware block.
 */
internal suspend inline fun <T : Any> Fragment.loadBooksRepeat(
    state: Lifecycle.State,
    flow: ValueStream,
    dataController: PagingDataEpoxyController<T>,
    postAction: OneArgFunction,
) {
    // Must be read while the view exists: reading it before onCreateView or after onDestroyView
    // throws.
    val lifecycleOwner = viewLifecycleOwner
    // Suspends until the view is destroyed, cancelling the block each time the view falls below
    // state.
    lifecycleOwner.repeatOnLifecycle(state) {
        loadBooksFlow(
            flow = flow,
            dataController = dataController,
            postAction = postAction,
        )
    }
}
