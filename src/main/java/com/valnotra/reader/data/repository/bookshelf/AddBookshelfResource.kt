/*
 * Adds a bookshelf on the server for a row already stored locally under localId. It plugs into
 * NetworkBoundResource with hooks that read that row, send the add request, map the reply and
 * write it back to the same row. shouldFetch returns true whatever is cached, so the network call
 * is requested every time.
 */
package com.valnotra.reader.data.repository.bookshelf

import com.valnotra.reader.data.model.bookshelf.BookshelfEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.BookshelfResponse
import kotlinx.coroutines.Deferred

class AddBookshelfResource(
    private val localId: Long,
    private val repository: BookshelfRepositoryImpl,
    private val request: AddBookshelfRequest
) : NetworkBoundResource<Bookshelf, BookshelfResponse>() {

    override fun shouldFetch(data: Bookshelf?): Boolean = true

    override suspend fun loadFromDb(): Bookshelf? =
        repository.bookshelfDao.getBookshelfByLocalId(localId)?.let { BookshelfEntity.toDomain(it) }

    override fun createCallAsync(): Deferred<BookshelfResponse> =
        repository.bookshelfDatasource.addBookshelfAsync(request)

    /**
     * The reply is mapped with localId so the result carries the local row's id, which
     * saveCallResults then uses to overwrite that same row.
     */
    override fun processResponse(response: BookshelfResponse): Bookshelf =
        response.toDomain(localId)

    override suspend fun saveCallResults(item: Bookshelf) {
        // The row is marked SUCCESS only after the server's reply has been processed.
        repository.updateBookshelf(localId, item, SyncStatus.SUCCESS)
    }
}
