/*
 * Loads a paged list of books for one Library by delegating to LibrariesRepository.getPagedBooks
 * with no extra logic.
 */
package com.valnotra.reader.domain.usecase.libraries

import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.repository.LibrariesRepository

class GetLibraryBooksUseCase(private val repository: LibrariesRepository) {

    /**
     * When request is omitted, a new default GetBooksRequest is built per call, so callers never
     * share request state.
     */
    suspend operator fun invoke(
        library: Library,
        request: GetBooksRequest = GetBooksRequest(),
    ) = repository.getPagedBooks(
        library = library,
        request = request,
    )
}
