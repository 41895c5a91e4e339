/*
 * Keeps a per-user, per-book reading-time tally in two local rows, keyed by SyncStatus: FAIL rows
 * hold time the server has not accepted yet, and SUCCESS rows hold time that has been sent. Adding
 * time first grows the FAIL row. When the book has a number and the session is online, a
 * NetworkBoundResource posts the time, and its saveCallResults moves that amount from the FAIL row
 * to the SUCCESS row. The read methods emit one value from the DAO. Every lookup needs the current
 * user id and the book row found by path; if either is missing, writes do nothing and reads emit
 * null.
 */
package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookReadingTimeDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookReadingTimeEntity
import com.valnotra.reader.data.remote.datasource.book.BookDatasource
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.request.AddBookReadingTimeRequest
import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider

class BookReadingTimeRepositoryImpl(
    private val bookDatasource: BookDatasource,
    private val sessionProvider: SessionProvider,
    private val userDao: UserDao,
    private val bookDao: BookDao,
    private val bookReadingTimeDao: BookReadingTimeDao
) : BookReadingTimeRepository {

    /**
     * Only a non-null id is kept here, so while no user row exists, every call queries userDao
     * again.
     */
    private var cachedUserId: Long? = null

    /**
     * The time goes into the FAIL row before any request, so it survives when no request is made.
     * Example: FAIL holds 100 and 30 is added, giving 130; after saveCallResults, FAIL is back to
     * 100 and SUCCESS has gained 30.
     */
    override suspend fun addBookReadingTime(book: Book, readingTime: Int): LiveData<Resource<Unit>> {
        // add a reading time to the total time of current and these are not synchronized with server yet.
        addTimeToTemporaryItems(book, readingTime)

        // The request path needs the server id taken from book.number, so books without a number
        // are only counted locally.
        return if (book.number != null && sessionProvider.connectionMode == ConnectionMode.ONLINE) { // perform to add a reading time.
            object : NetworkBoundResource<Unit, Unit>() {
                override fun createCallAsync() = bookDatasource.addBookReadingTimeAsync(
                    book.number!!.toLong(),
                    AddBookReadingTimeRequest(readingTime)
                )

                override fun processResponse(item: Unit) {}

                /**
                 * Removing from FAIL and then adding to SUCCESS moves the amount between rows, so
                 * the two rows together still hold the same total.
                 */
                override suspend fun saveCallResults(processedData: Unit) {
                    removeTimeFromTemporaryItems(book, readingTime) // remove reading time from temporary items.
                    addTimeToSyncedItems(book, readingTime) // add reading time to synchronized items.
                }

                /**
                 * No stored value backs this resource: shouldFetch accepts any data and loadFromDb
                 * supplies null.
                 */
                override fun shouldFetch(data: Unit?): Boolean = true

                override suspend fun loadFromDb(): Unit? = null
            }.build().asLiveData()
        } else {
            // without a book number or a connection the reading time stays only in the local temporary items
            MutableLiveData(Resource.error(null, null))
        }
    }

    /**
     * Emits the stored time for one status, or null when the user, book or status row is missing.
     */
    override fun getBookReadingTime(book: Book, status: SyncStatus) = flow {
        var readingTime: Int? = null
        val userId = currentUserId()

        if (userId != null) {
            // The book is matched by path rather than number, which also covers books with no
            // server number.
            bookDao.getBookByPath(userId, book.path!!)?.let { bookEntity ->
                readingTime =
                    bookReadingTimeDao.getReadingTimeByStatus(userId, bookEntity.bookId, status)?.readingTime
            }
        }
        emit(readingTime)
    }

    /**
     * Emits the DAO's figure for the current user, or null when no user is found.
     */
    override fun getReadingTime(): Flow<Long?> = flow {
        var readingTime: Long? = null
        val userId = currentUserId()
        if (userId != null) {
            readingTime = bookReadingTimeDao.getReadingTime(userId)
        }
        emit(readingTime)
    }

    override fun getReadings(): Flow<Int?> = flow {
        var readings: Int? = null
        val userId = currentUserId()
        if (userId != null) {
            readings = bookReadingTimeDao.getReadings(userId)
        }
        emit(readings)
    }

    /**
     * Nothing is added to the FAIL row first, so saveCallResults can only move time already stored
     * there. Example: FAIL holds 20 and 30 is synced; FAIL is clamped to 0 while SUCCESS still
     * gains 30.
     */
    override suspend fun syncBookReadingTime(book: Book, readingTime: Int): LiveData<Resource<Unit>> {
        // perform to add a reading time.
        return if (book.number != null && sessionProvider.connectionMode == ConnectionMode.ONLINE) { // perform to add a reading time.
            object : NetworkBoundResource<Unit, Unit>() {
                override fun createCallAsync() = bookDatasource.addBookReadingTimeAsync(
                    book.number!!.toLong(),
                    AddBookReadingTimeRequest(readingTime)
                )

                override fun processResponse(item: Unit) {}

                override suspend fun saveCallResults(processedData: Unit) {
                    removeTimeFromTemporaryItems(book, readingTime) // remove reading time from temporary items.
                    addTimeToSyncedItems(book, readingTime) // add reading time to synchronized items.

                }

                override fun shouldFetch(data: Unit?): Boolean = true

                override suspend fun loadFromDb(): Unit? = null
            }.build().asLiveData()
        } else {
            // Returns an error resource with null data and message, and no row is changed.
            MutableLiveData(Resource.error(null, null))
        }
    }

    /**
     * Returns without deleting anything when the user or book row is missing.
     */
    override suspend fun deleteBookReadingTime(book: Book, status: SyncStatus) {
        val userId = currentUserId() ?: return
        val bookEntity = bookDao.getBookByPath(userId, book.path!!) ?: return

        bookReadingTimeDao.deleteReadingTime(userId, bookEntity.bookId, status)
    }

    private suspend fun addTimeToTemporaryItems(book: Book, readingTime: Int) {
        addTime(book, readingTime, SyncStatus.FAIL)
    }

    private suspend fun removeTimeFromTemporaryItems(book: Book, readingTime: Int) {
        removeTime(book, readingTime)
    }

    private suspend fun addTimeToSyncedItems(book: Book, readingTime: Int) {
        addTime(book, readingTime, SyncStatus.SUCCESS)
    }

    /**
     * Creates the row for this user, book and status if none exists, storing readingTime as given.
     * Otherwise it adds to the existing row and clamps at zero. Example: 10 plus -25 stores 0.
     */
    private suspend fun addTime(book: Book, readingTime: Int, status: SyncStatus) {
        val userId = currentUserId() ?: return
        val bookEntity = bookDao.getBookByPath(userId, book.path!!) ?: return
        val bookId = bookEntity.bookId
        val oldBookReadingTime = bookReadingTimeDao.getReadingTimeByStatus(userId, bookId, status)

        if (oldBookReadingTime == null) {
            val newBookReadingTime = BookReadingTimeEntity(
                userId = userId,
                bookId = bookId,
                readingTime = readingTime,
                syncStatus = status
            )

            bookReadingTimeDao.save(newBookReadingTime)
        } else {
            oldBookReadingTime.apply {
                val total = this.readingTime + readingTime
                this.readingTime = if (total > 0) total else 0

                bookReadingTimeDao.update(this)
            }
        }

        // The book's lastReadAt is stamped on every add of either status, so a request that
        // reaches saveCallResults stamps it twice.
        bookEntity.apply {
            lastReadAt = System.currentTimeMillis()

            bookDao.update(this)
        }
    }

    /**
     * Subtracts only from the FAIL row and clamps at zero. Example: 50 minus 80 stores 0. Without
     * a FAIL row, nothing changes.
     */
    private suspend fun removeTime(book: Book, readingTime: Int) {
        val userId = currentUserId() ?: return
        val bookEntity = bookDao.getBookByPath(userId, book.path!!) ?: return
        val bookId = bookEntity.bookId
        val oldBookReadingTime = bookReadingTimeDao.getReadingTimeByStatus(userId, bookId, SyncStatus.FAIL) ?: return
        // total time before synchronization, these total times will be removed whenever synchronize successful.
        val total = oldBookReadingTime.readingTime - readingTime
        oldBookReadingTime.apply {
            this.readingTime = if (total > 0) total else 0

            bookReadingTimeDao.update(this)
        }
    }

    suspend fun currentUserId(): Long? {
        if (cachedUserId != null) {
            return cachedUserId
        }
        // Only the first user returned by getCurrentUser is used.
        val userEntity = userDao.getCurrentUser().firstOrNull()
        cachedUserId = userEntity?.userId
        return cachedUserId
    }
}
