/*
 * Restarts collection of the series books flow each time the view lifecycle reaches the given
 * state, and cancels it when the lifecycle drops below that state.
 */
package com.valnotra.reader.bookshelf.series

import androidx.fragment.app.Fragment
import androidx.lifecycle.repeatOnLifecycle

import o.createEvent

internal suspend fun BookshelfSeriesSearchBooksFragment.repeatSeriesBooksOnLifecycle(
    fragment: Fragment,
    state: androidx.lifecycle.Lifecycle.State,
    flow: createEvent,
) {
    // This uses the passed fragment's view lifecycle, not the receiver's, so call it only while
    // that fragment has a view.
    fragment.viewLifecycleOwner.repeatOnLifecycle(
        state,
    ) {
        collectLatestSeriesBooks(flow)
    }
}
