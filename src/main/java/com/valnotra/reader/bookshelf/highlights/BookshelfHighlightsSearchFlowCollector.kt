package com.valnotra.reader.bookshelf.highlights

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Re-runs the current search each time the flow emits.
suspend fun Flow<Any?>.collectSearchChanges(
  bookshelfHighlightsFragment: BookshelfHighlightsFragment,
  searchViewModel: BookshelfHighlightsSearchViewModel
) {
  // The emitted value is ignored; the search always reads the fragment's stored query.
  collectLatest {
    bookshelfHighlightsFragment.performCurrentSearch(searchViewModel)
  }
}
