/*
 * Fetches the paged categories of one library using a default request and caches the paging flow
 * in the view model's scope so that collectors share one load. The flow is stored in
 * libraryCategories, and any exception posts its message as a single error event.
 */
package app

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import o.BaseViewModel
import o.LibrariesViewModel
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.libraries.Library
import com.valnotra.reader.domain.model.request.GetLibraryCategoriesRequest

class LoadLibraryCategoriesContinuation(
    private val viewModel: BaseViewModel,
    private val libraryViewModel: LibrariesViewModel,
    private val library: Library,
) {
    suspend fun run() {
        try {
            val glcuc = libraryViewModel.getLibraryCategoriesUseCase
            val categories = glcuc.invoke(library, GetLibraryCategoriesRequest())
                .cachedIn(libraryViewModel.viewModelScope)
            libraryViewModel.libraryCategories = categories
        } catch (e: Exception) {
            viewModel._errorMessage.postValue(SingleEvent(e.message))
        }
    }
}
