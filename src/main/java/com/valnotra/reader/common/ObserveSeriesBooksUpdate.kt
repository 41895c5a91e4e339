/*
 * Bridges a books-update LiveData into the view model's series update event.
 */
package com.valnotra.reader.common

import androidx.lifecycle.LiveData
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.series.Series

internal suspend fun BookViewModel.observeSeriesBooksUpdate(
    updateBooksLiveData: LiveData<Resource<List<Book>>>,
    series: Series,
    books: List<Book>
) {
    _updateSeriesBooks.addSource(updateBooksLiveData) {
        it?.let { resource ->
            if (resource.status != Resource.Status.LOADING) {
                _updateSeriesBooks.removeSource(updateBooksLiveData)
                _updateSeriesBooks.postValue(SingleEvent(series to books))
            }
        }
    }
}
