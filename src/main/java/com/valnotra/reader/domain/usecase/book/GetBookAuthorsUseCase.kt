/*
 * Gets authors from the repository, either for a given author list and query or for a query and
 * page index.
 */
package com.valnotra.reader.domain.usecase.book

import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.repository.book.BookAuthorRepository

class GetBookAuthorsUseCase(private val repository: BookAuthorRepository) {

    /**
     * This overload takes no page index, and the list and query reach the repository unchanged.
     */
    suspend operator fun invoke(authors: List<BookAuthor>, query: String) =
        repository.getPagedAuthors(authors, query)

    suspend operator fun invoke(
        query: String,
        page: Int = 0
    ) = repository.getPagedAuthors(query, page)
}
