/*
 * Sends one new bookmark to the server and records the outcome against the local row the
 * repository created, identified by localId. The server reply becomes a domain bookmark, which is
 * written back onto that row as synced. shouldFetch returns true for any cached value.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.common.model.BookBookmark
import com.valnotra.reader.data.model.book.BookBookmarkEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.request.AddBookBookmarkRequest
import com.valnotra.reader.domain.model.response.BookBookmarkResponse
import java.io.Reader

class BookmarkAddResource(
    private val book: Book,
    private val repository: BookBookmarkRepositoryImpl,
    private val localId: Long,
    private val request: AddBookBookmarkRequest,
    private val bookmark: BookBookmark
) : NetworkBoundResource<BookBookmark, BookBookmarkResponse>() {

    /**
     * The server's externalId carried in this result is what saveCallResults writes into the local
     * row.
     */
    override fun processResponse(response: BookBookmarkResponse): BookBookmark {
        return response.toDomain(book)
    }

    override suspend fun saveCallResults(item: BookBookmark) {
        // The server item supplies only its externalId; the row's chapter, position and other
        // fields keep their local values.
        repository.updateBookBookmark(localId, item, SyncStatus.SUCCESS)
    }

    override suspend fun loadFromDb(): BookBookmark? {
        return repository.bookBookmarkDao.getBookBookmarkById(localId)?.let { BookBookmarkEntity.toDomain(it) }
    }

    override fun shouldFetch(data: BookBookmark?): Boolean = true

    /**
     * book.number is non-null here because the repository builds this resource only when it is
     * set.
     */
    override fun createCallAsync() = repository.bookDatasource.addBookBookmarkAsync(book.number!!.toLong(), request)

    /**
     * Returns the original request bookmark with the local id attached and leaves the local row
     * unchanged.
     */
    override suspend fun parseError(reader: Reader?): BookBookmark {
        bookmark.localId = localId
        return bookmark
    }
}
