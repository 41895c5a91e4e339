/*
 * Keeps a user's bookmarks for a book in a local database and mirrors adds, listings and deletions
 * to a remote data source. Each change is written to the local rows first with a SyncStatus. A
 * NetworkBoundResource subclass for add, list or delete then makes the server call and uses this
 * repository's internal helpers and DAOs to settle the local row. The current user id is looked up
 * once and then reused.
 */
package com.valnotra.reader.data.repository.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.valnotra.common.model.BookBookmark
import com.valnotra.reader.data.local.dao.book.BookBookmarkDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookBookmarkEntity
import com.valnotra.reader.data.remote.datasource.book.BookDatasource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.request.AddBookBookmarkRequest
import com.valnotra.reader.domain.repository.book.BookBookmarkRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider

class BookBookmarkRepositoryImpl(
    internal val bookDatasource: BookDatasource,
    private val sessionProvider: SessionProvider,
    private val userDao: UserDao,
    internal val bookDao: BookDao,
    internal val bookBookmarkDao: BookBookmarkDao
) : BookBookmarkRepository {

    /**
     * Set by currentUserId on the first lookup that finds a user; a null result is not kept, so
     * the query runs again on the next call.
     */
    private var cachedUserId: Long? = null

    override suspend fun addBookBookmark(
        book: Book,
        bookmarkId: Long?,
        bookmarkRequest: AddBookBookmarkRequest
    ): LiveData<Resource<BookBookmark>> {
        // The same domain object is returned on the offline branch and handed to the add resource,
        // which returns it again on an error body.
        val bookmark = bookmarkRequest.toDomain(book)
        // Without a known local id the bookmark is stored locally first, marked as not yet synced
        val localId = bookmarkId ?: saveBookBookmark(book.path!!, bookmark, SyncStatus.FAIL)

        // A server call happens only for books with a remote number while the session is online;
        // otherwise the caller gets an error resource carrying the local copy.
        return if (book.number != null && sessionProvider.connectionMode == ConnectionMode.ONLINE) {
            BookmarkAddResource(
                book = book,
                repository = this,
                localId = localId,
                request = bookmarkRequest,
                bookmark = bookmark
            ).build().asLiveData()
        } else {
            // localId is -1 when saveBookBookmark found no current user or no stored book for the
            // path.
            bookmark.localId = localId
            MutableLiveData(Resource.error(null, bookmark))
        }
    }

    /**
     * Returns a live view of the stored row at the bookmark's chapter and position; an unknown
     * user or book yields a LiveData holding null rather than an error.
     */
    override suspend fun getBookBookmark(book: Book, bookmark: BookBookmark): LiveData<BookBookmark?> {
        val userId = currentUserId() ?: return MutableLiveData(null)
        val bookId = bookDao.getBookByPath(userId, book.path!!)?.bookId ?: return MutableLiveData(null)

        // A missing chapter index becomes 0, and a missing or NaN position becomes 0.0; a bookmark
        // with a null chapter and a NaN position therefore queries chapter 0 at 0.0.
        val chapterIndex = bookmark.chapterIndex?.toInt() ?: 0
        val position = bookmark.positionInChapter?.let {
            if (!it.isNaN()) it.toDouble() else null
        } ?: 0.0
        val bookBookmarkLiveData = bookBookmarkDao.getBookBookmarkObservable(
            userId,
            bookId,
            chapterIndex,
            position
        )
        // The conversion runs again each time the DAO source emits, and a missing row stays null.
        return bookBookmarkLiveData.map { it?.let { BookBookmarkEntity.toDomain(it) } }
    }

    /**
     * Without a remote book number nothing is fetched, and the result is an error resource with an
     * empty list.
     */
    override suspend fun getBookBookmarks(book: Book): LiveData<Resource<List<BookBookmark>>> =
        if (book.number != null) {
            BookmarkListResource(
                book = book,
                repository = this
            ).build().asLiveData()
        } else {
            MutableLiveData(Resource.error(null, emptyList()))
        }

    /**
     * Reads the local database only and emits a single value, which is null when the user or the
     * book cannot be found.
     */
    override fun getBookBookmarks(book: Book, syncStatus: SyncStatus): Flow<List<BookBookmark>?> =
        flow {
            val userId = currentUserId()
            val bookId = userId?.let { bookDao.getBookByPath(it, book.path!!)?.bookId }
            val bookmarks = bookId?.let { bookBookmarkDao.getBookBookmarks(it, syncStatus) }
                ?.map { BookBookmarkEntity.toDomain(it) }
            emit(bookmarks)
        }

    override suspend fun deleteBookBookmark(book: Book, bookmark: BookBookmark): LiveData<Resource<BookBookmark>> {
        val bookmarkId = bookmark.externalId
        return if (bookmarkId != null) {
            // A synced bookmark is marked as deleted locally before it is removed on the server
            updateBookBookmark(bookmark.localId!!, bookmark, SyncStatus.DELETED)
            BookmarkDeleteResource(bookmark, this, book).build().asLiveData()
        } else {
            // A bookmark with no externalId never reached the server, so only its local row is
            // removed and the caller receives a LiveData holding null.
            deleteBookBookmark(book.path!!, bookmark)
            MutableLiveData(null)
        }
    }

    /**
     * Stamps the entity with the current user, the book's local id and the given status, then
     * returns the id from the DAO save; -1 means the user or book was not found and nothing was
     * stored.
     */
    private suspend fun saveBookBookmark(bookPath: String, bookmark: BookBookmark, syncStatus: SyncStatus): Long {
        val userId = currentUserId() ?: return -1L
        val book = bookDao.getBookByPath(userId, bookPath) ?: return -1L
        return BookBookmarkEntity.toEntity(bookmark).apply {
            this.userId = userId
            this.bookId = book.bookId
            this.syncStatus = syncStatus
        }.let { bookBookmarkDao.save(it) }
    }

    /**
     * Copies only externalId and syncStatus onto the stored row; if no row has this id, nothing
     * changes.
     */
    internal suspend fun updateBookBookmark(bookmarkId: Long, bookmark: BookBookmark, syncStatus: SyncStatus) {
        bookBookmarkDao.getBookBookmarkById(bookmarkId)?.apply {
            this.externalId = bookmark.externalId
            this.syncStatus = syncStatus
            bookBookmarkDao.update(this)
        }
    }

    /**
     * Finds the row by user, book, chapter (null as 0) and the raw position, then deletes it by
     * its own id; when no row matches, nothing is deleted.
     */
    internal suspend fun deleteBookBookmark(bookPath: String, bookmark: BookBookmark) {
        val userId = currentUserId() ?: return
        val book = bookDao.getBookByPath(userId, bookPath) ?: return

        val chapterIndex = bookmark.chapterIndex?.toInt() ?: 0
        bookBookmarkDao.getBookBookmark(userId, book.bookId, chapterIndex, bookmark.positionInChapter)?.let {
            bookBookmarkDao.deleteById(it.bookmarkId)
        }
    }

    /**
     * After the first non-null lookup, later calls return the cached id without touching UserDao.
     */
    suspend fun currentUserId(): Long? {
        if (cachedUserId != null)
            return cachedUserId
        else cachedUserId = userDao.getCurrentUser().firstOrNull()?.userId
        return cachedUserId
    }
}
