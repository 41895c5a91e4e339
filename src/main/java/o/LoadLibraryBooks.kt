package o

import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.request.GetBooksRequest

class LoadLibraryBooks(
    private val viewModel: LibrariesViewModel,
    private val viewState: BookshelfViewState,
    private val library: Library,
    private val query: String?,
    private val filter: BookFilter?
) {
    /**
     * Any failure while building or running the request is caught and posted as an error event;
     * nothing is rethrown to the caller.
     */
    suspend fun load() {
        try {
            val getLibraryBooksUseCase = LibrariesViewModel.getLibraryBooksUseCase(viewModel)
            // A null filter sends null lists, not empty ones. Authors without a name are sent as
            // empty strings.
            val request = GetBooksRequest(
                included_categories = filter?.categories?.map { it.categoryId },
                query = query,
                opened_status = filter?.tags?.map { it.name },
                author  = filter?.authors?.map { it.name ?: "" }
            )
            val result = getLibraryBooksUseCase(library, request)
            // Collection of the flow is tied to viewModelScope.
            val flow = result.asFlow(viewModel.viewModelScope)
            LibrariesViewModel.setLibraryBooks(viewModel, flow)
        } catch (e: Exception) {
            viewState.get_errorMessage().postValue(SingleEvent(e.message))
        }
    }
}
