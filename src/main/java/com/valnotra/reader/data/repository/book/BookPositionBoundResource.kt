/*
 * Reads a book's stored reading position, requests the server copy and reconciles the two by
 * timestamp. loadFromDb and handleError both write to the caller's Ref, and parseError returns it,
 * so the caller reads the latest outcome from its element. NetworkBoundResource decides the call
 * order; shouldFetch returns true for any input, so every load is followed by a fetch.
 */
package com.valnotra.reader.data.repository.book

import com.valnotra.common.model.BookPosition
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.response.BookPositionResponse

import java.io.Reader

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

import retrofit2.HttpException

internal class BookPositionBoundResource(
  private val book: Book,
  private val bookPosition: Ref.ObjectRef<BookPosition?>,
  private val repository: BookRepositoryImpl,
) : NetworkBoundResource<BookPosition, BookPositionResponse>() {

  override fun shouldFetch(data: BookPosition?): Boolean = true

  override suspend fun loadFromDb(): BookPosition? {
    // With no path the database is skipped and whatever the Ref already holds is returned.
    book.path?.let { path ->
      val result = BookPositionEntity.toDomain(repository.bookPositionDao.getBookPosition(path))
      bookPosition.element = result
    }
    return bookPosition.element
  }

  /**
   * Requires book.number to be non-null; the !! throws before any request is made.
   */
  override fun createCallAsync(): Deferred<BookPositionResponse> =
    repository.bookDatasource.getBookPositionAsync(book.number!!.toLong())

  override fun processResponse(response: BookPositionResponse): BookPosition =
    response.toDomain(book.contentUnitsCount)

  override suspend fun saveCallResults(data: BookPosition) {
    updatePosition(data)
  }

  override suspend fun parseError(error: Reader?): BookPosition? = bookPosition.element

  override suspend fun handleError(error: Exception) {
    // A 404 leaves no position; any other failure falls back to an empty one.
    bookPosition.element = if (error is HttpException && error.code() == 404) {
      null
    } else {
      BookPosition()
    }
  }

  // Keeps the newer of the local and remote positions; a local position that failed to sync
  // is pushed again when it is newer than the remote one.
  private suspend fun updatePosition(remotePosition: BookPosition) {
    val currentUserId = repository.currentUserId() ?: return
    // This shadows the constructor's book with the stored row; without a signed-in user or a
    // stored row, nothing is reconciled.
    val book = repository.bookDao.getBookByPath(currentUserId, book.path!!) ?: return
    val localPosition = repository.bookPositionDao.getBookPosition(book.path!!)
    when (localPosition?.syncStatus) {
      SyncStatus.FAIL -> {
        // Example: a local FAIL row at 100 and a remote position at 90 keeps the local position; a
        // remote position at 120 instead overwrites the row and marks it SUCCESS.
        if (localPosition.updatedAt > remotePosition.updatedAt) {
          with(repository) {
            updateBookPosition(
              this@BookPositionBoundResource.book,
              BookPositionEntity.toDomain(localPosition)
                .apply { percentage = percentage },
            )
          }
        } else with(BookPositionEntity.toEntity(remotePosition)) {
          this.bookId = book.bookId
          this.syncStatus = SyncStatus.SUCCESS
          repository.bookPositionDao.update(this)
        }
      }
      else -> {
        // A missing local row counts as time 0, so any positive remote time is written; equal
        // times keep the local row.
        if (remotePosition.updatedAt > (localPosition?.updatedAt ?: 0)) with(BookPositionEntity.toEntity(remotePosition)) {
          this.bookId = book.bookId
          this.syncStatus = SyncStatus.SUCCESS
          repository.bookPositionDao.update(this)
        }
      }
    }
  }
}
