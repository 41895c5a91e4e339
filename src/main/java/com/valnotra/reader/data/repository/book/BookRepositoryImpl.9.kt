package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.remote.datasource.book.BookDatasource
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.data.toDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BookRepositoryImpl @Inject constructor(
    private val bookDatasource: BookDatasource,
    private val bookDao: BookDao,
) : BookRepository {

    /* ────────── marking helpers / delete ────────── */

    override suspend fun markBookAsDeletedLocallyByDownloadId(downloadId: Long) {
        // Soft delete: the row is kept but flagged DELETED_LOCALLY with status NONE. Without a
        // signed-in user or a matching row, nothing changes.
        val userId = currentUserId() ?: return
        val bookEntity = bookDao.getBookByDownloadId(userId, downloadId) ?: return
        bookEntity.bookStatus = BookStatus.NONE
        bookEntity.syncStatus = SyncStatus.DELETED_LOCALLY
        bookDao.update(bookEntity)
    }

    /**
     * Unlike the other deletes, this needs no signed-in user and is not scoped by user id.
     */
    override suspend fun deleteBookByLocalId(localId: Long) {
        logEvent("deleteBookByLocalId. localId = $localId")
        bookDao.deleteByLocalId(localId)
    }

    override suspend fun deleteBookByDownloadId(downloadId: Long) {
        logEvent("deleteBookByDownloadId. downloadId = $downloadId")
        val userId = currentUserId() ?: return
        bookDao.deleteByDownloadId(userId, downloadId)
    }

    override suspend fun deleteBookByExternalId(externalId: Long) {
        logEvent("deleteBookByExternalId. externalId = $externalId")
        val userId = currentUserId() ?: return
        bookDao.deleteByExternalId(userId, externalId)
    }

    override suspend fun deleteBook(book: Book): Flow<Resource<Unit>> = flow {
        // Failures are emitted as an error resource rather than thrown from the flow.
        val result: Resource<Unit> = try {
            bookDao.delete(BookEntity.fromDomain(book))
            Resource.success(Unit)
        } catch (e: Exception) {
            Resource.error(e, null)
        }
        emit(result)
    }

    /* ────────── send ────────── */

    override suspend fun sendBook(book: Book): LiveData<Resource<Unit>> {
        // Checked here because createCallAsync unwraps the number with !!, which would otherwise
        // throw inside the fetch instead of returning an error resource.
        if (book.number == null) {
            return MutableLiveData<Resource<Unit>>(
                Resource.error(IllegalArgumentException("BookNumber cannot be null"), null)
            )
        }

        val resource = object : NetworkBoundResource<Unit, Unit>() {
            override fun processResponse(response: Unit) = null

            override suspend fun saveCallResults(response: Unit) {}
            // Nothing is cached locally, so every call goes to the network and the result only
            // reports success or failure.
            override fun shouldFetch(data: Unit?) = true

            override suspend fun loadFromDb() = null

            override fun createCallAsync() =
                bookDatasource.sendBookAsync(book.number!!.toLong())
        }
        return resource.build().asLiveData()
    }

    /* ────────── misc ────────── */

    override suspend fun findBookByUrl(url: String): Book? {
        val userId = currentUserId() ?: return null
        // A local hit returns at once and skips the network.
        bookDao.getBookByUrl(userId, url)?.let { return BookEntity.toDomain(it) }
        // Only the remote lookup is guarded; failures there yield no book
        return try {
            val request = GetBooksRequest(url = url)
            val response = bookDatasource.getBooks(request)
            // An unsuccessful HTTP response yields null. Of several matches, only the first is
            // used.
            if (response.rawResponse.isSuccessful) {
                response.body?.firstOrNull()?.toDomain()
            } else null
        } catch (e: Exception) {
            logEvent("Error searching for book by URL: ${e.message}")
            null
        }
    }

}
