package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.valnotra.common.model.BookPosition
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookPositionDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.repository.BaseNetworkBoundResource
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BookRepositoryImpl(
    private val bookDao: BookDao,
    private val bookPositionDao: BookPositionDao
) : BookRepository {

    override suspend fun getLocalBooksByExternalIds(ids: List<Long>): List<Book>? {
        // Only books in these four statuses are returned; a null result from the DAO stays null.
        return bookDao.getBooksByExternalIds(
            ids,
            BookStatus.ADDED,
            BookStatus.DOWNLOADING,
            BookStatus.UPLOADING,
            BookStatus.ERROR
        )?.map { BookEntity.toDomain(it) }
    }

    override fun getLocalBooksByIdsObservable(bookIds: List<Long>): LiveData<List<Book>> =
        bookDao.getBooksByLocalIdsObservable(
            bookIds,
            BookStatus.ADDED,
            BookStatus.DOWNLOADING,
            BookStatus.UPLOADING,
            BookStatus.ERROR
        ).map { BookEntity.allToDomain(it) }

    override suspend fun addBookPosition(path: String, position: BookPosition) {
        // Does nothing when there is no current user or no book at this path for that user.
        val userId = currentUserId() ?: return
        val book = bookDao.getBookByPath(userId, path) ?: return
        // An existing stored position is never overwritten here; a new one is saved only when this
        // path has none.
        var bookPositionEntity = bookPositionDao.getBookPosition(path)
        if (bookPositionEntity == null) {
            bookPositionEntity = BookPositionEntity.toEntity(position)
            bookPositionEntity.bookId = book.bookId
            bookPositionDao.save(bookPositionEntity)
        }
    }

    /**
     * Emits exactly once, with null when no position is stored for the path.
     */
    override fun getBookPosition(bookPath: String): Flow<BookPosition?> = flow {
        val entity = bookPositionDao.getBookPosition(bookPath)
        if (entity != null) {
            emit(BookPositionEntity.toDomain(entity))
        } else {
            emit(null)
        }
    }

    override suspend fun getBookPosition(book: Book): LiveData<Resource<BookPosition>> {
        // Without a number, no request is made and an error carrying an empty position is
        // returned.
        if (book.number == null) {
            return MutableLiveData(Resource.error(null, BookPosition()))
        }

        // Position received from the server, shared with the resource callbacks
        var remotePosition: BookPosition? = null

        return object : BaseNetworkBoundResource<BookPosition>() {
            override suspend fun onFetchSuccess(result: Resource<BookPosition>?) {
                remotePosition = result?.data
                remotePosition?.let {
                    // A position returned by the server replaces the local one and is marked SYNC.
                    updatePosition(book.path!!, it, SyncStatus.SYNC)
                }
            }

            override suspend fun onFetchFailed(errorCause: Resource<BookPosition>?) {
                remotePosition = null
            }

            override fun fetchFromLocal(): Flow<BookPosition?> = getBookPosition(book.path!!)

            override fun getRemote() = serviceManager.booksApiService().getBookPosition(book.number)

        }.build().asLiveData()
    }

    override suspend fun updateBookPosition(book: Book, positionNew: BookPosition): LiveData<Resource<BookPosition>> {
        // A book without a number cannot be sent to the server, so the position is stored locally
        // as FAIL and still reported to the caller as success.
        if (book.number == null) {
            updatePosition(book.path!!, positionNew, SyncStatus.FAIL)
            return MutableLiveData(Resource.success(positionNew))
        }

        return object : BaseNetworkBoundResource<BookPosition>() {
            override suspend fun onFetchSuccess(result: Resource<BookPosition>?) {
                // The local copy keeps the position the caller sent, not the server's response,
                // and is marked SYNC.
                updatePosition(book.path!!, positionNew, SyncStatus.SYNC)
            }

            override suspend fun onFetchFailed(errorCause: Resource<BookPosition>?) {
                // On a failed request the position is still kept locally, marked FAIL.
                updatePosition(book.path!!, positionNew, SyncStatus.FAIL)
            }

            override fun fetchFromLocal(): Flow<BookPosition?> {
                return getBookPosition(book.path!!)
            }

            override fun getRemote() = serviceManager.booksApiService().updateBookPosition(book.number, positionNew)

        }.build().asLiveData()
    }

    override suspend fun updateBookPosition(localId: Long, positionNew: BookPosition): LiveData<Resource<BookPosition>> {
        val bookEntity = bookDao.getBookByLocalId(localId)
        val book = BookEntity.toDomain(bookEntity)
        positionNew.offset = positionNew.offset
        positionNew.mediaOverlayRefId = positionNew.mediaOverlayRefId
        return updateBookPosition(book, positionNew)
    }
}
