/*
 * Loads books for one LibraryCategory through LibrariesRepository.getPagedBooks, with two invoke
 * overloads: one forwards only a request, the other also forwards an explicit page number. Both
 * return the repository's result unchanged.
 */
package com.valnotra.reader.domain.usecase.libraries

import com.valnotra.reader.domain.model.libraries.LibraryCategory
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.repository.LibrariesRepository

class GetLibraryCategoryBooksUseCase(private val repository: LibrariesRepository) {

    /**
     * No page is passed here, so getPagedBooks applies its own page handling.
     */
    suspend operator fun invoke(
        category: LibraryCategory,
        request: GetBooksRequest = GetBooksRequest(),
    ) = repository.getPagedBooks(
        category = category,
        request = request,
    )

    /**
     * page sits second and is forwarded positionally after the named category, so it must match
     * getPagedBooks' second parameter. It defaults to 0.
     */
    suspend operator fun invoke(
        category: LibraryCategory,
        page: Int = 0,
        request: GetBooksRequest = GetBooksRequest(),
    ) = repository.getPagedBooks(
        category = category,
        page,
        request = request,
    )
}
