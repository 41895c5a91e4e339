package o

import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.request.GetLibrariesRequest

class LoadLibraries(
    private val viewState: BookshelfViewState,
    private val viewModel: LibrariesViewModel
) {
    suspend fun load() {
        try {
            val getLibraryBooksUseCase = LibrariesViewModel.getLibraries(viewModel)
            // Uses a request built with all default arguments.
            val request = GetLibrariesRequest()
            val result = getLibraryBooksUseCase.all(request)
            val flow = result.asFlow(viewModel.viewModelScope)
            // The libraries flow is stored through borrowBookResult.
            LibrariesViewModel.borrowBookResult(viewModel, flow)
        } catch (e: Exception) {
            viewState.get_errorMessage().postValue(SingleEvent(e.message))
        }
    }
}
