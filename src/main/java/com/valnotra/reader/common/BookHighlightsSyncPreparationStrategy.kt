package com.valnotra.reader.common

import com.valnotra.common.model.BookHighlight

/**
 * Lets a reader fill in what its highlights need (e.g. a PDF's quote images) before highlights
 * that failed to reach the server are sent again.
 */
interface BookHighlightsSyncPreparationStrategy {
    suspend fun prepareWith(highlights: List<BookHighlight>)
}
