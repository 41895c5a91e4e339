/*
 * Runs the join use case for one library and feeds its result into the view model's libraryJoined
 * mediator. When handleResource calls back with success, onLibraryJoined posts a true single
 * event, marks the library as joined and makes it the current library.
 */
package app

import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.libraries.Library
import o.LibrariesViewModel

internal class JoinLibraryContinuation(
    private val libraryViewModel: LibrariesViewModel,
    private val library: Library,
) {
    suspend fun run() {
        val jluc = libraryViewModel.joinLibraryUseCase

        // The returned source is kept in a local so that the same reference can be passed to
        // removeSource when handling finishes.
        val isJoined = jluc.invoke(library)
        libraryViewModel.libraryJoined.addSource(isJoined) { res: Resource<Void> ->
            // Stop observing once the resource has been fully handled
            if (libraryViewModel.handleResource(res) {
                    onLibraryJoined(libraryViewModel, library)
                }
            ) {
                libraryViewModel.libraryJoined.removeSource(isJoined)
            }
        }
    }

    companion object {
        fun onLibraryJoined(
            libraryViewModel: LibrariesViewModel,
            library: Library,
        ) {
            libraryViewModel.libraryJoined.postValue(SingleEvent(true))
            val currentLibrary = libraryViewModel.currentLibrary
            library.joined = true
            currentLibrary.value = library
        }
    }
}
