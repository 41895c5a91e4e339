/*
 * Re-runs the current search on each debounced emission while the view lifecycle is at least
 * minState.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun Fragment.observeSearchOnLifecycle(
  minState: Lifecycle.State,
  debouncedSearch: Flow<Any?>,
  bookshelfHighlightsFragment: BookshelfHighlightsFragment,
  searchViewModel: BookshelfHighlightsSearchViewModel
) {
  // Suspends until the view is destroyed, collection stopping below minState and restarting on
  // return, so callers need a dedicated coroutine.
  viewLifecycleOwner.repeatOnLifecycle(minState) {
    debouncedSearch.collectSearchChanges(bookshelfHighlightsFragment, searchViewModel)
  }
}
