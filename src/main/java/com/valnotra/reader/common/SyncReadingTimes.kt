/*
 * Syncs one book's reading time and waits for that sync to leave LOADING before detaching it.
 */
package com.valnotra.reader.common

import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book

internal suspend fun BookViewModel.syncReadingTimes(
    book: Book,
    readingTime: Int?,
    index: Int,
    addedBooks: List<Book>
) {
    val syncLD = syncBookReadingTimeUseCase(book, readingTime!!)
    _syncReadingTimes.addSource(syncLD) {
        // Posting depends only on index, not on the order in which syncs finish.
        if (it.status != Resource.Status.LOADING) {
            _syncReadingTimes.removeSource(syncLD)
            // The last synced book publishes the whole list
            if (index == addedBooks.size - 1) {
                _syncReadingTimes.postValue(addedBooks)
            }
        }
    }
}
