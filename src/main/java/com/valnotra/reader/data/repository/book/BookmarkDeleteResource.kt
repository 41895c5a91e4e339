/*
 * Removes one synced bookmark on the server and then deletes its local row, which the repository
 * has already marked DELETED. loadFromDb supplies no cached value. processResponse ignores the
 * empty body and hands back the bookmark being deleted.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.common.model.BookBookmark
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.domain.model.book.Book
import retrofit2.HttpException

class BookmarkDeleteResource(
    private val bookBookmark: BookBookmark,
    private val repository: BookBookmarkRepositoryImpl,
    private val book: Book
): NetworkBoundResource<BookBookmark, Unit>() {

    override suspend fun loadFromDb(): BookBookmark? {
        return null
    }

    override fun shouldFetch(data: BookBookmark?): Boolean = true


    /**
     * externalId is non-null because the repository creates this resource only in its externalId
     * branch.
     */
    override fun createCallAsync() = repository.bookDatasource.deleteBookBookmarkAsync(book.number!!.toLong(),
        bookBookmark.externalId!!.toLong())

    override fun processResponse(response: Unit): BookBookmark {
        return bookBookmark
    }

    override suspend fun saveCallResults(item: BookBookmark) {
        // The local row is found by chapter and position through the repository, not by localId.
        repository.deleteBookBookmark(book.path!!, bookBookmark)
    }

    // A bookmark already missing on the server is removed locally as well
    override suspend fun handleError(e: Exception) {
        // Any other failure leaves the row marked DELETED, which the list resource keeps out of
        // its results and does not overwrite.
        if (e is HttpException && e.code() == 404)
            repository.deleteBookBookmark(book.path!!, bookBookmark)
    }
}
