/*
 * Builds a paged book list for one library from an optional search query and filter. It caches the
 * list in the view model's scope and stores it as libraryBooks, and any exception becomes an error
 * message event.
 */
package o

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.valnotra.reader.bookshelf.SearchFilters
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.request.GetBooksRequest

class LoadLibraryBooks(
    private val viewModel: LibrariesViewModel,
    private val viewState: BaseViewModel,
    private val library: Library,
    private val query: String?,
    private val filter: SearchFilters?
) {
    suspend fun load() {
        try {
            val getLibraryBooksUseCase = viewModel.getLibraryBooksUseCase
            // A null filter leaves categories, tags and authors null rather than empty lists, and
            // a null author name is sent as an empty string.
            val request = GetBooksRequest(
                categoryIds = filter?.categories?.map { it.categoryId },
                searchQuery = query,
                tags = filter?.tags?.map { it.name },
                authors  = filter?.authors?.map { it.name ?: "" }
            )
            val result = getLibraryBooksUseCase(library, request)
            val flow = result.cachedIn(viewModel.viewModelScope)
            viewModel.libraryBooks = flow
        } catch (e: Exception) {
            viewState._errorMessage.postValue(SingleEvent(e.message))
        }
    }
}
