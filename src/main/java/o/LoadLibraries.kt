/*
 * Builds the paged flow of all libraries, caches it in the view model's scope and stores it as
 * allLibraries. Any exception is posted as an error message event instead.
 */
package o

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.request.GetLibrariesRequest

class LoadLibraries(
    private val viewState: BaseViewModel,
    private val viewModel: LibrariesViewModel
) {
    suspend fun load() {
        try {
            val getLibrariesUseCase = viewModel.getLibrariesUseCase
            val request = GetLibrariesRequest()
            val result = getLibrariesUseCase.all(request)
            // cachedIn keeps the loaded pages shared across collectors until viewModelScope is
            // cancelled.
            val flow = result.cachedIn(viewModel.viewModelScope)
            viewModel.allLibraries = flow
        } catch (e: Exception) {
            viewState._errorMessage.postValue(SingleEvent(e.message))
        }
    }
}
