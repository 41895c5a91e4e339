/*
 * Maps the responses to their ids, loads the stored book rows that carry those external ids
 * through the DAO, and passes the rows it finds, with the full response list, to the repository's
 * bulk sync.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.reader.domain.model.response.BookResponse
import kotlinx.coroutines.CoroutineScope

/**     Finds local books by the responses' external ids and syncs them when any exist  */
internal class SyncBooksWithResponsesFetchLambda(
    private val bookRepository: BookRepositoryImpl,
    private val responses: List<@JvmSuppressWildcards BookResponse>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        bookRepository.logEvent("syncBooksWithResponses. responses = ${responses.size}")
        val externalIds = responses.map { it.id }
        val localEntities = bookRepository.bookDao.getBooksByExternalIds(externalIds)

        // A null or empty lookup skips the sync call.
        if (!localEntities.isNullOrEmpty()) {
            bookRepository.syncBooksWithResponses(localEntities, responses)
        }
    }
}
