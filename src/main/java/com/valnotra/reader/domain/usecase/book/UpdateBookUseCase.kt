/*
 * Updates books through the repository: local calls take a whole Book or only a book id plus new
 * content units or list types, while remote sends an UpdateBookRequest.
 */
package com.valnotra.reader.domain.usecase.book

import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.request.UpdateBookRequest
import com.valnotra.reader.domain.repository.book.BookRepository

class UpdateBookUseCase(private val repository: BookRepository) {

    /*** Local operations ***/
    suspend fun local(
        book: Book,
        syncStatus: SyncStatus = SyncStatus.SUCCESS
    ) = repository.updateLocalBook(book, syncStatus)

    /**
     * Only the id is needed, so a caller can change the count without first loading the Book.
     */
    suspend fun localContentUnits(bookId: Long, contentUnits: Int) =
        repository.updateLocalBookContentUnits(bookId, contentUnits)

    suspend fun localListTypes(bookId: Long, listTypes: List<BookListType>) =
        repository.updateLocalBookListTypes(bookId, listTypes)

    /*** Remote operations ***/
    suspend fun remote(book: Book, request: UpdateBookRequest) =
        repository.updateBook(book, request)
}
