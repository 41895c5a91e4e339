/*
 * Prepares the given highlights with the sync strategy first, then adds each highlight to the book
 * through the view model in SYNC creation mode, one at a time in list order.
 */
package com.valnotra.reader.common

import com.valnotra.common.model.BookHighlight
import com.valnotra.reader.domain.model.book.Book

internal class BookViewModelSyncAddedHighlightsLambda(
    private val syncPreparationStrategy: BookHighlightsSyncPreparationStrategy,
    private val highlights: List<BookHighlight>,
    private val model: BookViewModel,
    private val book: Book
) {
    suspend operator fun invoke() {
        syncPreparationStrategy.prepareWith(highlights)
        for (highlight in highlights) {
            model.addBookHighlight(book, highlight, true, HighlightCreationMode.SYNC)
        }
    }
}
