/*
 * Feeds paged highlight data into the given fragment's submitData while the view lifecycle is at
 * least minState, restarting collection whenever it returns there.
 */
package com.valnotra.reader.bookshelf.highlights

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun Fragment.loadHighlightsOnLifecycle(
  minState: Lifecycle.State,
  highlights: Flow<PagingData<BookshelfHighlightItem>>,
  highlightsAdapter: BookshelfHighlightsFragment
) {
  // Suspends until the view is destroyed; the block is cancelled below minState and relaunched on
  // re-entry.
  viewLifecycleOwner.repeatOnLifecycle(minState) {
    // collectLatest cancels a still-suspended submitData when newer paging data arrives.
    highlights.collectLatest { pagingData -> highlightsAdapter.submitData(pagingData) }
  }
}
