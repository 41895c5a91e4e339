/*
 * Starts a borrow check for one book and routes its results into the view model's borrowResult
 * through a temporary source.
 */
package o

import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.book.Book

class BorrowBook(
    private val viewModel: LibrariesViewModel,
    private val book: Book
) {

    suspend fun borrow() {
        val borrowBookUseCase = viewModel.borrowLibraryBookUseCase
        val result = borrowBookUseCase.check(book)
        val mediatorLiveData = viewModel.borrowResult
        // The source is detached once the handler reports the resource as handled.
        mediatorLiveData.addSource(result, ObserverAdapter {
            // The lambda given to handleResource posts the resource wrapped in a SingleEvent,
            // using postValue so it can be called off the main thread.
            if(viewModel.handleResource(it) {
                viewModel.borrowResult.postValue(SingleEvent(it))
            }) {
                viewModel.borrowResult.removeSource(result)
            }
        })
    }
}
