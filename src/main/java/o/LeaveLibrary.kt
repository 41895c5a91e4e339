/*
 * Leaves a library by attaching the leave use case's LiveData to the leaveResult mediator. The
 * callback given to handleResource posts a one-shot true event and republishes the library as not
 * joined.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.libraries.Library

suspend fun LibraryViewModel.leaveLibrary(library: Library) {
    val source: LiveData<Resource<Any>> = leaveLibraryUseCase().invoke(library)
    leaveResult().addSource(source, Observer { resource ->
        bookshelfAccess.onResource(resource)
        // The source stays attached until handleResource returns true, so each earlier emission
        // still reaches bookshelfAccess.
        if (handleResource(resource) { onLeaveLibrary(library) }) {
            leaveResult().removeSource(source)
        }
    })
}

private fun LibraryViewModel.onLeaveLibrary(library: Library) {
    leaveResult().postValue(SingleEvent(true))
    libraryData().apply {
        // The same instance is mutated and then reassigned, so libraryData observers see the
        // cleared joined flag.
        library.joined = false
        value = library
    }
}
