/*
 * Sends a new highlight to the server and ties the result to a local row that already exists under
 * localId. shouldFetch is always true, so every run asks the network. A successful response is
 * mapped to the domain model and written over that row with SUCCESS status, and loadFromDb reads
 * the row back through the DAO. On error, the caller's highlight is returned instead.
 */
package com.valnotra.reader.data.repository.book.highlight

import com.valnotra.common.model.BookHighlight
import com.valnotra.reader.data.model.book.BookHighlightEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.request.AddBookHighlightRequest
import com.valnotra.reader.domain.model.response.BookHighlightResponse
import java.io.Reader

internal class AddBookHighlightNetworkBoundResource(
    private val repository: BookHighlightRepositoryImpl,
    private val localId: Long,
    private val request: AddBookHighlightRequest,
    private val highlight: BookHighlight,
) : NetworkBoundResource<BookHighlight, BookHighlightResponse>() {

    override fun shouldFetch(data: BookHighlight?) = true

    override fun createCallAsync() = repository.highlightDatasource.addBookHighlightAsync(request)

    override suspend fun loadFromDb(): BookHighlight? {
        return repository.bookHighlightDao.getBookHighlightByLocalId(localId)?.let {
            BookHighlightEntity.toDomain(it)
        }
    }

    override fun processResponse(response: BookHighlightResponse) = response.toDomain()

    override suspend fun saveCallResults(data: BookHighlight) {
        repository.updateBookHighlight(localId, data, SyncStatus.SUCCESS)
    }

    /**
     * The error body is ignored. The passed-in highlight is mutated rather than copied, so the
     * caller's own object also carries localId afterwards and can still be matched to its row.
     */
    override suspend fun parseError(errorBodyReader: Reader?): BookHighlight {
        highlight.localId = localId

        return highlight
    }
}
