/*
 * Runs collectLatestBooksBlock with the paging flow, controller and bookshelf fragment each time
 * this fragment's view lifecycle reaches the given state. Below that state the block is cancelled,
 * and the call suspends until the view lifecycle is destroyed.
 */
package com.valnotra.reader.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import kotlinx.coroutines.flow.Flow

suspend fun <T : Any> Fragment.collectLatestBooks(
    state: Lifecycle.State,
    flow: Flow<PagingData<T>>,
    controller: PagingDataEpoxyController<T>,
    bookshelfFragment: BookshelfFragment,
) = viewLifecycleOwner.repeatOnLifecycle(state) {
    collectLatestBooksBlock(flow, controller, bookshelfFragment)
}
