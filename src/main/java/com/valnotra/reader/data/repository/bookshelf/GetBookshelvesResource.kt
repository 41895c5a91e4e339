/*
 * Fetches all of the server's bookshelves and syncs the mapped list into the local store. The
 * cached view is read from the current user's rows with SUCCESS status. shouldFetch is always
 * true, so a cached list never stops the request.
 */
package com.valnotra.reader.data.repository.bookshelf

import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.BookshelfResponse
import kotlinx.coroutines.Deferred

class GetBookshelvesResource(
    private val repository: BookshelfRepositoryImpl
) : NetworkBoundResource<List<Bookshelf>, List<BookshelfResponse>>() {

    override fun shouldFetch(data: List<Bookshelf>?): Boolean = true

    override suspend fun loadFromDb(): List<Bookshelf>? {
        // Without a signed-in user there is nothing cached to show
        val userId = repository.currentUserId() ?: return null
        // Only rows marked SUCCESS are read, so bookshelves still awaiting a server sync are left
        // out of the cached list; a null DAO result passes through as null.
        return repository.bookshelfDao
            .getBookshelvesByStatus(userId, SyncStatus.SUCCESS)
            ?.map { BookshelfEntity.toDomain(it) }
    }

    override fun createCallAsync(): Deferred<List<BookshelfResponse>> =
        repository.bookshelfDatasource.getBookshelvesAsync()

    override fun processResponse(response: List<BookshelfResponse>): List<Bookshelf> =
        response.map { it.toDomain() }

    override suspend fun saveCallResults(item: List<Bookshelf>) {
        repository.syncBookshelves(item)
    }
}
