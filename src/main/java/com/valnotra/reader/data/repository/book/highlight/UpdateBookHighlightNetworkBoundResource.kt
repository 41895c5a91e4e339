/*
 * Pushes edits of an existing highlight to the server, addressed by its externalId. On success,
 * the response is mapped to the domain model and stored over the local row, and loadFromDb reads
 * that row back. When the highlight has no localId, the store is skipped and loadFromDb yields
 * null. On error, the unchanged input highlight is returned and the error body is left unread.
 */
package com.valnotra.reader.data.repository.book.highlight

import com.valnotra.common.model.BookHighlight
import com.valnotra.reader.data.model.book.BookHighlightEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.request.UpdateBookHighlightRequest
import com.valnotra.reader.domain.model.response.BookHighlightResponse
import java.io.Reader

internal class UpdateBookHighlightNetworkBoundResource(
    private val highlight: BookHighlight,
    private val repository: BookHighlightRepositoryImpl,
    private val request: UpdateBookHighlightRequest,
) : NetworkBoundResource<BookHighlight, BookHighlightResponse>() {

    override fun shouldFetch(data: BookHighlight?) = true

    /**
     * externalId!! throws for a highlight that has never received a server id.
     */
    override fun createCallAsync() =
        repository.highlightDatasource.updateBookHighlightAsync(highlight.externalId!!, request)

    override suspend fun loadFromDb(): BookHighlight? {
        return highlight.localId?.let { localId ->
            repository.bookHighlightDao.getBookHighlightByLocalId(localId)?.let {
                BookHighlightEntity.toDomain(it)
            }
        }
    }

    override fun processResponse(response: BookHighlightResponse) = response.toDomain()

    override suspend fun saveCallResults(data: BookHighlight) {
        highlight.localId?.let { repository.updateBookHighlight(it, data, SyncStatus.SUCCESS) }
    }

    override suspend fun parseError(errorBodyReader: Reader?) = highlight
}
