/*
 * Re-downloads a list of outdated books by id, deletes local books the server no longer returns
 * and syncs the rest. Nothing is read from the database first: loadFromDb returns null and
 * shouldFetch accepts any value.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.response.BookResponse

import kotlinx.coroutines.Deferred

internal class BooksSyncBoundResource(
  private val outdatedBooks: ArrayList<BookEntity>,
  private val repository: BookRepositoryImpl,
  private val outdatedBooksIds: ArrayList<Long>,
) : NetworkBoundResource<List<BookResponse>?, List<BookResponse>>() {

  override fun shouldFetch(data: List<BookResponse>?): Boolean = true

  override suspend fun loadFromDb(): List<BookResponse>? = null

  override fun createCallAsync(): Deferred<List<BookResponse>> =
    repository.bookDatasource.getBooksAsync(
      GetBooksRequest(
        ids = outdatedBooksIds,
        limit = outdatedBooksIds.size,
      ),
    )

  override fun processResponse(response: List<BookResponse>): List<BookResponse>? = response

  // Books missing from the response are deleted locally; the rest are synced with their responses.
  override suspend fun saveCallResults(data: List<BookResponse>?) {
    // A null result saves nothing and deletes nothing.
    data ?: return
    // A copy is edited so removals don't change the list being iterated.
    val toUpdateBooks = outdatedBooks.toMutableList()
    outdatedBooks.forEach { book ->
      if (data.find { bookResponse -> book.externalId == bookResponse.id } == null) {
        repository.deleteBookByExternalId(book.externalId!!)
        toUpdateBooks.remove(book)
      }
    }
    // If every book was deleted, the sync call is skipped.
    if (toUpdateBooks.isEmpty()) return
    repository.syncBooksWithResponses(toUpdateBooks, data)
  }
}
