/*
 * Turns each local book, keyed by external id, into an entity stamped with the current user, its
 * local id and that key, then syncs it with the matching response one book at a time.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.response.BookResponse
import kotlinx.coroutines.CoroutineScope

/**     Syncs local books, except those uploading or in error, with their matching responses  */
internal class SyncBooksWithResponsesLambda(
    private val bookRepository: BookRepositoryImpl,
    private val responsesMap: HashMap<Long, @JvmSuppressWildcards BookResponse>,
    private val localBooksMap: Map<Long, Book>,

    ) {
    suspend operator fun invoke(scope: CoroutineScope) {
        bookRepository.logEvent("syncBooksWithResponses. responses = ${responsesMap.size}")
        localBooksMap.map {
            // True for UPLOADING or ERROR books, which are skipped.
            val status =
                it.value.bookStatus == BookStatus.UPLOADING || it.value.bookStatus == BookStatus.ERROR
            if (!status) {
                val localEntity = BookEntity.toEntity(it.value).apply {
                    // Throws on a missing user id or local id, which stops the remaining books.
                    userId = bookRepository.currentUserId()!!
                    bookId = it.value.localId!!
                    externalId = it.key
                }
                // Each key of localBooksMap must also exist in responsesMap, or this throws.
                val response = responsesMap[it.key]!!
                bookRepository.syncBookWithResponse(localEntity, response)
            }
        }
    }
}
