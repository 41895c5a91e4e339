/*
 * Attaches the list returned by getLibrariesUseCase.my() as a source of the view model's libraries
 * mediator. Handled data is posted with an empty list standing in for null, and the source is
 * detached once handleResource returns true.
 */
package app

import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.libraries.Library
import o.LibrariesViewModel

internal class ObserveLibrariesContinuation(
    private val libraryViewModel: LibrariesViewModel,
) {
    suspend fun run() {
        val gluc = libraryViewModel.getLibrariesUseCase

        val libraries = gluc.my()
        libraryViewModel.libraries.addSource(libraries) { resource: Resource<List<Library>> ->
            // Stop observing once the resource has been fully handled
            if (libraryViewModel.handleResource(resource) { data ->
                    libraryViewModel.libraries.postValue(data ?: listOf())
                }
            ) {
                libraryViewModel.libraries.removeSource(libraries)
            }
        }
    }
}
