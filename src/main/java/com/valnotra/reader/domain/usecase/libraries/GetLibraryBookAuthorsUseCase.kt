/*
 * Fetches a page of a library's book authors that match a query, via
 * LibrariesRepository.getPagedAuthors.
 */
package com.valnotra.reader.domain.usecase.libraries

import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.repository.LibrariesRepository

class GetLibraryBookAuthorsUseCase(private val repository: LibrariesRepository) {

    /**
     * page defaults to 0 and is forwarded unchanged with query.
     */
    suspend operator fun invoke(library: Library, query: String, page: Int = 0) =
        repository.getPagedAuthors(library, query, page)
}
