/*
 * Loads a paged list of a Library's categories through LibrariesRepository.getPagedCategories and
 * returns the repository's result unchanged.
 */
package com.valnotra.reader.domain.usecase.libraries

import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.request.GetLibraryCategoriesRequest
import com.valnotra.reader.domain.repository.LibrariesRepository

class GetLibraryCategoriesUseCase(private val repository: LibrariesRepository) {

    /**
     * Omitting request builds a fresh default GetLibraryCategoriesRequest on each call.
     */
    suspend operator fun invoke(
        library: Library,
        request: GetLibraryCategoriesRequest = GetLibraryCategoriesRequest(),
    ) = repository.getPagedCategories(
        library = library,
        request = request,
    )
}
