/*
 * Bridges a books-update LiveData into the view model's bookshelf update event.
 */
package com.valnotra.reader.common

import androidx.lifecycle.LiveData
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.bookshelf.Bookshelf

internal suspend fun BookViewModel.observeBookshelfBooksUpdate(
    updateBooksLiveData: LiveData<Resource<List<Book>>>,
    bookshelf: Bookshelf,
    books: List<Book>
) {
    _updateBookshelfBooks.addSource(updateBooksLiveData) {
        it?.let { resource ->
            if (resource.status != Resource.Status.LOADING) {
                _updateBookshelfBooks.removeSource(updateBooksLiveData)
                _updateBookshelfBooks.postValue(SingleEvent(bookshelf to books))
            }
        }
    }
}
