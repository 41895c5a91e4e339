/*
 * Feeds the failed-books mediator from two sources: the given book list is posted unchanged, and
 * locally stored books with ERROR status are posted without those whose upload code says the book
 * already exists.
 */
package com.valnotra.reader.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus

internal class BookViewModelRequestFailedLocalBooksLambda(
    private val model: BookViewModel,
    private val booksLiveData: LiveData<List<Book>>
) {
    operator fun invoke() {
        model._failedBooks.addSource(booksLiveData) {
            model._failedBooks.postValue(it)
        }

        val failedBooksLiveData: LiveData<List<Book>?> =
            model.getBooksUseCase.local(BookStatus.ERROR).asLiveData()
        // Each source replaces the whole value, so the latest emission wins.
        model._failedBooks.addSource(failedBooksLiveData) { failedBooks ->
            model._failedBooks.postValue(failedBooks?.filter {
                it.uploadStatusCode != "upload_book_exists"
            })
        }
    }
}
