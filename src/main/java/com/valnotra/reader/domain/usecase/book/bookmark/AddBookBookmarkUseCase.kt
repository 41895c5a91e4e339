/*
 * Adds a book bookmark by forwarding the book, an optional page id and the request to the
 * repository.
 */
package com.valnotra.reader.domain.usecase.book.bookmark

import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.request.AddBookBookmarkRequest
import com.valnotra.reader.domain.repository.book.BookBookmarkRepository

class AddBookBookmarkUseCase(private val repository: BookBookmarkRepository) {

    /**
     * Since request follows the defaulted pageId, callers who skip pageId must name request.
     */
    suspend operator fun invoke(book: Book, pageId: Long? = null, request: AddBookBookmarkRequest) =
        repository.addBookBookmark(book, pageId, request)
}
