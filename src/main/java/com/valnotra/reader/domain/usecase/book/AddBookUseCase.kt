/*
 * Adds a book by handing it straight to the repository together with its starting sync status.
 */
package com.valnotra.reader.domain.usecase.book

import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.repository.book.BookRepository

class AddBookUseCase(private val repository: BookRepository) {

    /**
     * Callers that omit initialState get SyncStatus.SUCCESS, and they receive the repository's
     * nullable Long unchanged.
     */
    suspend operator fun invoke(
        book: Book,
        initialState: SyncStatus = SyncStatus.SUCCESS
    ): Long? {
        return repository.addBook(book, initialState)
    }
}
