/*
 * Sends one book's reading position to the server and records the outcome in the repository's
 * position store. A success saves the server's converted position as SUCCESS; a failure saves the
 * position that was sent as FAIL. It plugs into NetworkBoundResource through that class's load,
 * fetch, save and error hooks.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.common.model.BookPosition
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.response.BookPositionResponse
import kotlinx.coroutines.Deferred

internal class BookPositionUpdate(
    private val book: Book,
    private val repository: BookRepositoryImpl,
    private val bookPosition: BookPosition
) : NetworkBoundResource<BookPosition, BookPositionResponse>() {
    override fun processResponse(response: BookPositionResponse): BookPosition {
        // The book's content unit count is passed so the response can be converted back into a
        // position.
        return response.toDomain(book.contentUnitsCount)
    }

    override suspend fun saveCallResults(position: BookPosition) {
        // A null book.path throws here, whereas loadFromDb returns null for the same case.
        val path = book.path!!
        repository.updatePosition(path, position, SyncStatus.SUCCESS)
    }

    /**
     * Returns true for every cached value, null included, so the network call is never skipped.
     */
    override fun shouldFetch(position: BookPosition?): Boolean = true

    override suspend fun loadFromDb(): BookPosition? {
        val path = book.path ?: return null
        return BookPositionEntity.toDomain(repository.bookPositionDao.getBookPosition(path))
    }

    override fun createCallAsync(): Deferred<BookPositionResponse> {
        return repository.bookDatasource.updateBookPositionAsync(
            book.number!!.toLong(),
            bookPosition.toDomain(book)
        )
    }

    override suspend fun handleError(e: Exception) {
        val path = book.path!!
        // Stores the position that was meant to be sent, not a server value, marked FAIL.
        repository.updatePosition(path, bookPosition, SyncStatus.FAIL)
    }
}
