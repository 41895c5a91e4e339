package com.valnotra.reader.bookshelf.series

import com.valnotra.reader.bookshelf.SearchFilters

class SetupSearchCollector(
    private val fragment: BookshelfSeriesFragment,
) {
    // Re-runs the last search with the default value of the second argument.
    suspend fun run(value: SearchFilters?) {
        // The emitted result is ignored, and only its arrival triggers the search.
        fragment.performSearch(fragment.oldSearchQuery)
    }
}
