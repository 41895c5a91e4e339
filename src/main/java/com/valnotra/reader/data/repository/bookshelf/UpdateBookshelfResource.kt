/*
 * Sends an edit of an existing bookshelf to the server and writes the reply back into its local
 * row. The bookshelf's localId is used for database access and its externalId for the network
 * call. shouldFetch is always true, so the request is made each time.
 */
package com.valnotra.reader.data.repository.bookshelf

import com.valnotra.reader.data.model.bookshelf.BookshelfEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.BookshelfResponse
import com.valnotra.reader.domain.model.bookshelf.UpdateBookshelfRequest
import kotlinx.coroutines.Deferred

class UpdateBookshelfResource(
    private val bookshelf: Bookshelf,
    private val repository: BookshelfRepositoryImpl,
    private val request: UpdateBookshelfRequest
) : NetworkBoundResource<Bookshelf, BookshelfResponse>() {

    override fun shouldFetch(data: Bookshelf?): Boolean = true

    override suspend fun loadFromDb(): Bookshelf? {
        // A null localId throws NullPointerException here; processResponse and saveCallResults
        // force the same id.
        val localId = bookshelf.localId!!
        return repository.bookshelfDao.getBookshelfByLocalId(localId)?.let { BookshelfEntity.toDomain(it) }
    }

    override fun createCallAsync(): Deferred<BookshelfResponse> {
        // The server call is addressed by externalId, so a null value throws NullPointerException
        // before any request is made.
        val externalId = bookshelf.externalId!!
        return repository.bookshelfDatasource.updateBookshelfAsync(externalId, request)
    }

    override fun processResponse(response: BookshelfResponse): Bookshelf =
        response.toDomain(bookshelf.localId!!)

    override suspend fun saveCallResults(item: Bookshelf) {
        repository.updateBookshelf(bookshelf.localId!!, item, SyncStatus.SUCCESS)
    }
}
