/*
 * Delegates two library queries to LibrariesRepository: getMyLibraries and a paged query over all
 * libraries.
 */
package com.valnotra.reader.domain.usecase.libraries

import com.valnotra.reader.domain.model.request.GetLibrariesRequest
import com.valnotra.reader.domain.repository.LibrariesRepository

class GetLibrariesUseCase(private val repository: LibrariesRepository) {

    suspend fun my() = repository.getMyLibraries()

    /**
     * With no argument, each call builds a new default GetLibrariesRequest.
     */
    suspend fun all(
        request: GetLibrariesRequest = GetLibrariesRequest(),
    ) = repository.getPagedAllLibraries(
        request = request,
    )
}
