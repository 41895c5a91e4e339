/*
 * Re-runs the search with the fragment's previous query and current filter state.
 */
package com.valnotra.reader.bookshelf.highlights

fun BookshelfHighlightsFragment.performCurrentSearch(
  searchViewModel: BookshelfHighlightsSearchViewModel
) {
  performSearch(oldSearchQuery, searchViewModel.hasSearchFilters())
}
