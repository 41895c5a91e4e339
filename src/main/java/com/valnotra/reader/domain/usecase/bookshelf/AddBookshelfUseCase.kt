/*
 * Hands an add-bookshelf request, with an optional existing Bookshelf, straight to
 * BookshelfRepository.addBookshelf and returns its result.
 */
package com.valnotra.reader.domain.usecase.bookshelf

import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.repository.BookshelfRepository

class AddBookshelfUseCase(private val repository: BookshelfRepository) {

    /**
     * bookshelf has a default but comes before request, so a call that leaves it out must pass
     * request by name.
     */
    suspend operator fun invoke(
        bookshelf: Bookshelf? = null,
        request: AddBookshelfRequest,
    ) = repository.addBookshelf(
        bookshelf = bookshelf,
        request = request,
    )
}
