/*
 * Replaces the view model's book-details feed with a fresh getBookUseCase result for one book, and
 * stores the new source in bookSource so a later load can detach it.
 */
package app

import com.valnotra.reader.domain.model.book.Book
import o.LibrariesViewModel

class LoadBookContinuation(
    private val libraryViewModel: LibrariesViewModel,
    private val book: Book,
) {
    suspend fun run() {
        // The earlier source is detached first so a previously loaded book cannot keep posting
        // into bookDetails.
        if (libraryViewModel.bookSource != null) {
            libraryViewModel.bookDetails
                .removeSource(libraryViewModel.bookSource!!)
            libraryViewModel.bookSource = null
        }
        val gbuc = libraryViewModel.getBookUseCase

        val loadedBook = gbuc.invoke(book)
        libraryViewModel.bookSource = loadedBook
        libraryViewModel.bookDetails
            .addSource(libraryViewModel.bookSource!!) {
                libraryViewModel.bookDetails
                    .postValue(it)
            }
    }
}
