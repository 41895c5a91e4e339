/*
 * Hands a book's reading time to the sync use case. A null time throws.
 */
package com.valnotra.reader.common

import com.valnotra.reader.domain.model.book.Book

internal suspend fun BookViewModel.syncReadingTime(book: Book, readingTime: Int?) {
    syncBookReadingTimeUseCase(book, readingTime!!)
}
