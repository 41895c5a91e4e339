/*
 * Room data-access object for the books table, used to insert, update, look up, count and delete
 * book rows, mostly scoped to a userId. Its SQL is assembled at compile time from the companion's
 * string constants, which share SELECT/COUNT heads and WHERE tails so related queries filter the
 * same way. Most lookups come as one-shot suspend calls and as LiveData or Flow variants, which
 * Room re-emits whenever the tables they read change. Filters that vary at runtime go through
 * BookQueryBuilder, whose SQL the protected raw-query methods run.
 */
package com.valnotra.reader.data.local.dao.book

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.valnotra.reader.data.local.dao.base.BaseDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookWithData
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookStatus
import kotlinx.coroutines.flow.Flow

/**
 * Abstract so that Room generates the implementation; BaseDao typed with BookEntity supplies the
 * insert that save relies on.
 */
@Dao
abstract class BookDao : BaseDao<BookEntity>() {
    companion object {
        /**
         * These heads are spliced into every constant below, so a change here changes every query
         * built from them.
         */
        private const val SELECT_FROM_BOOKS = "SELECT * FROM books"
        private const val COUNT_FROM_BOOKS = "SELECT COUNT (*) FROM books"

        /**
         * Matches the bookId column; LIMIT 1 caps the result at one row, which getBookWithData
         * returns wrapped in a list.
         */
        private const val GET_BOOK_BY_LOCAL_ID_QUERY = "$SELECT_FROM_BOOKS WHERE bookId = :localId LIMIT 1;"
        private const val GET_BOOK_BY_EXTERNAL_ID_QUERY = "$SELECT_FROM_BOOKS WHERE externalId = :externalId LIMIT 1;"
        /**
         * The path is matched per user, so the same path under two userIds gives two separate
         * rows; if several rows share it, LIMIT 1 returns only the first.
         */
        private const val GET_BOOK_BY_PATH_QUERY = "$SELECT_FROM_BOOKS WHERE userId = :userId AND path = :bookPath LIMIT 1;"

        /**
         * The SyncStatus argument is bound as a parameter through its converter, so unlike
         * GET_OUTDATED_BOOKS no status literal has to be written into the SQL.
         */
        private const val GET_BOOKS_BY_SYNC_STATUS = "$SELECT_FROM_BOOKS WHERE userId = :userId AND syncStatus = :syncStatus"

        /**
         * Selects a user's ADDED books that are due for a refresh. A lastSyncAt of zero or less
         * counts as never synced. Otherwise strftime('%s','now') gives seconds, so it is
         * multiplied by 1000 to compare with millisecond timestamps. For example, with
         * expirationMs 3600000, a book last synced 3601000 ms ago is included. Books with
         * syncStatus FAIL are always skipped. The literals match the stored text: BookStatusConverter
         * stores the lower-case name ('added'), SyncStatusConverter the enum name ('FAIL').
         */
        private const val GET_OUTDATED_BOOKS = "$SELECT_FROM_BOOKS  WHERE userId = :userId AND (lastSyncAt <= 0 OR (strftime('%s','now') * 1000 - lastSyncAt) > :expirationMs) AND bookStatus = 'added' AND syncStatus <> 'FAIL';"

        /**
         * Room expands :bookStatuses into one placeholder per array element; an empty array gives
         * IN (), which SQLite treats as false, so the count is 0.
         */
        private const val COUNT_BOOKS_BY_STATUSES = "$COUNT_FROM_BOOKS WHERE userId = :userId AND bookStatus IN (:bookStatuses) "
        /**
         * Each text column is matched with LIKE '%' || query || '%', a substring search that
         * SQLite applies without regard to case for ASCII letters only; for example 'war' matches
         * the title 'War and Peace', and an empty searchQuery matches any non-null value.
         */
        private const val COUNT_BOOKS_BY_STATUSES_AND_QUERY = "$COUNT_FROM_BOOKS WHERE userId = :userId AND bookStatus IN (:bookStatuses) AND (title LIKE '%' || :searchQuery || '%' OR summary LIKE '%' || :searchQuery || '%' OR authors LIKE '%' || :searchQuery || '%') "
        /**
         * listTypes is searched as text, so a row counts whenever the bound listType appears
         * anywhere inside its stored listTypes value.
         */
        private const val COUNT_BOOKS_BY_STATUSES_AND_LIST = "$COUNT_FROM_BOOKS WHERE userId = :userId AND bookStatus IN (:bookStatuses) AND listTypes LIKE '%' || :listType || '%' "
        /**
         * Search and list filters are joined with AND, so a row must pass both.
         */
        private const val COUNT_BOOKS_BY_STATUSES_AND_QUERY_AND_LIST = "$COUNT_FROM_BOOKS WHERE userId = :userId AND bookStatus IN (:bookStatuses) AND (title LIKE '%' || :searchQuery || '%' OR summary LIKE '%' || :searchQuery || '%' OR authors LIKE '%' || :searchQuery || '%') AND listTypes LIKE '%' || :listType || '%' "

        /**
         * Counts books linked to one bookshelf through bookshelves_books; :localId is the
         * bookshelf id here, not a book id, and there is no userId filter.
         */
        private const val COUNT_BOOKS_BY_BOOKSHELVES = "$COUNT_FROM_BOOKS INNER JOIN bookshelves_books ON books.bookId = bookshelves_books.bookId WHERE bookshelves_books.bookshelfId = :localId AND books.bookStatus IN (:bookStatuses) "

        /**
         * JOIN and WHERE tails with no SELECT head, to be placed after SELECT_FROM_BOOKS; each
         * ends in a space so that a following clause does not run into it.
         */
        private const val BY_BOOKSHELVES_AND_STATUSES = "INNER JOIN bookshelves_books ON books.bookId = bookshelves_books.bookId WHERE bookshelves_books.bookshelfId = :localId AND books.bookStatus IN (:bookStatuses) "
        private const val BY_STATUSES_AND_QUERY = "WHERE userId = :userId AND bookStatus IN (:bookStatuses) AND (title LIKE '%' || :searchQuery || '%' OR summary LIKE '%' || :searchQuery || '%' OR authors LIKE '%' || :searchQuery || '%') "
        private const val BY_STATUSES = "WHERE userId = :userId AND bookStatus IN (:bookStatuses) "

        private const val BY_STATUSES_AND_LIST = "WHERE userId = :userId AND bookStatus IN (:bookStatuses) AND listTypes LIKE '%' || :listType || '%' "
        private const val BY_STATUSES_AND_QUERY_AND_LIST = "WHERE userId = :userId AND bookStatus IN (:bookStatuses) AND (title LIKE '%' || :searchQuery || '%' OR summary LIKE '%' || :searchQuery || '%' OR authors LIKE '%' || :searchQuery || '%') AND listTypes LIKE '%' || :listType || '%' "

        /**
         * Used after SELECT_FROM_BOOKS by the getBookWithData overload that takes sync statuses.
         */
        private const val BY_SYNC_STATUSES = "WHERE userId = :userId AND syncStatus IN (:syncStatuses) "
    }

    /**
     * Returns whatever BaseDao.insert returns for the entity.
     */
    suspend fun save(bookEntity: BookEntity): Long {
        return this.insert(bookEntity)
    }

    abstract suspend fun update(bookEntity: BookEntity)

    abstract fun getBooksObservable(userId: Long): LiveData<List<BookEntity>>

    abstract fun getBooksByLocalIdsObservable(
        localIds: List<Long>,
        bookStatuses: Array<BookStatus> = arrayOf(BookStatus.ADDED)
    ): LiveData<List<BookWithData>>

    abstract fun getBookWithDataObservable(localId: Long): LiveData<List<BookWithData>>

    abstract suspend fun getBookByLocalId(localId: Long): BookEntity?

    abstract fun getBookByExternalIdObservable(externalId: Long): LiveData<BookEntity>?

    abstract suspend fun getBookByExternalId(externalId: Long): BookEntity?

    abstract suspend fun getBookByPath(userId: Long, bookPath: String): BookEntity?

    abstract fun getBookByPathObservable(userId: Long, bookPath: String): LiveData<BookEntity>?

    abstract suspend fun getBookByDigest(userId: Long, contentDigest: String): BookEntity?

    abstract suspend fun getBookByDownloadId(userId: Long, downloadId: Long): BookEntity?

    abstract suspend fun getBookByUploadId(userId: Long, downloadId: String): BookEntity?

    abstract suspend fun getBookByUrl(userId: Long, bookUrl: String): BookEntity?

    abstract suspend fun deleteByLocalId(localId: Long)

    abstract suspend fun deleteByExternalId(userId: Long, externalId: Long)

    abstract suspend fun deleteByDownloadId(userId: Long, downloadId: Long)

    abstract suspend fun deleteByUploadId(userId: Long, uploadId: String)

    /**
     * Runs the SQL from builder.buildCount(); Room reads the first column of the result as the Int
     * count.
     */
    suspend fun getBooksCount(builder: BookQueryBuilder): Int = getBooksCountRaw(builder.buildCount())

    /**
     * Runs builder.build() as a raw query; that SQL must select the books columns so that Room can
     * build a BookWithData from each row.
     */
    suspend fun getBooks(builder: BookQueryBuilder): List<BookWithData> = getBooksRaw(builder.build())

    @Transaction
    @Query(GET_BOOK_BY_LOCAL_ID_QUERY)
    abstract suspend fun getBookWithData(localId: Long): List<BookWithData>

    /**
     * Overload by user and a set of sync statuses; an empty array matches no rows.
     */
    @Transaction
    @Query("$SELECT_FROM_BOOKS $BY_SYNC_STATUSES")
    abstract suspend fun getBookWithData(
        userId: Long,
        syncStatuses: Array<SyncStatus>,
    ): List<BookWithData>

    /**
     * Flow variant: Room emits a fresh list each time the books table changes, for as long as the
     * flow is collected.
     */
    abstract fun observeBooksByStatuses(
        userId: Long,
        bookStatuses: Array<BookStatus>
    ): Flow<List<BookEntity?>>

    abstract fun getBooksByStatusesObservable(
        userId: Long,
        bookStatus: Array<BookStatus>
    ): LiveData<List<BookEntity>>

    abstract suspend fun getBooksByStatuses(
        userId: Long,
        bookStatus: Array<BookStatus>
    ): List<BookEntity>

    /**
     * Overloaded with the BookStatus variant below; Kotlin picks the overload by the type of the
     * second argument.
     */
    @Query(GET_BOOKS_BY_SYNC_STATUS)
    abstract suspend fun getBooksByStatus(
        userId: Long,
        syncStatus: SyncStatus,
    ): List<BookEntity>

    abstract fun getBooksByStatusObservable(
        userId: Long,
        syncStatus: SyncStatus,
    ): LiveData<List<BookEntity>>

    abstract suspend fun getBooksByStatus(
        userId: Long,
        bookStatus: BookStatus,
    ): List<BookEntity>

    @Transaction
    @Query(GET_OUTDATED_BOOKS)
    abstract suspend fun getOutdatedBooksWithData(
        userId: Long,
        expirationMs: Long
    ): List<BookWithData>

    /**
     * Counts a user's books in the given statuses, with no search or list filter.
     */
    @Query(COUNT_BOOKS_BY_STATUSES)
    abstract suspend fun getBooksCount(userId: Long, bookStatuses: Array<BookStatus>): Int

    @RawQuery
    protected abstract suspend fun getBooksCountRaw(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract suspend fun getBooksRaw(query: SupportSQLiteQuery): List<BookWithData>

    /**
     * These overloads differ only by whether searchQuery and listType are present; parameter names
     * must match the :placeholders of each constant.
     */
    @Query(COUNT_BOOKS_BY_STATUSES_AND_QUERY)
    abstract suspend fun getBooksCount(
        userId: Long,
        searchQuery: String,
        bookStatuses: Array<BookStatus>
    ): Int

    @Query(COUNT_BOOKS_BY_STATUSES_AND_LIST)
    abstract suspend fun getBooksCount(
        userId: Long,
        bookStatuses: Array<BookStatus>,
        listType: BookListType
    ): Int

    @Query(COUNT_BOOKS_BY_STATUSES_AND_QUERY_AND_LIST)
    abstract suspend fun getBooksCount(
        userId: Long,
        searchQuery: String,
        bookStatuses: Array<BookStatus>,
        listType: BookListType
    ): Int

    @Query(COUNT_BOOKS_BY_BOOKSHELVES)
    abstract suspend fun getBooksByBookshelfCount(
        localId: Long,
        bookStatuses: Array<BookStatus>
    ): Int

    /**
     * When bookStatuses is omitted, only ADDED books are returned.
     */
    abstract suspend fun getBooksByExternalIds(
        externalIds: List<Long>,
        bookStatuses: Array<BookStatus> = arrayOf(BookStatus.ADDED),
    ): List<BookEntity>

    abstract fun getBooksByExternalIdsObservable(
        externalIds: List<Long>,
        bookStatuses: Array<BookStatus> = arrayOf(BookStatus.ADDED),
    ): LiveData<List<BookEntity>>

    abstract suspend fun getBooksBySeries(
        seriesId: Long,
        bookStatuses: Array<BookStatus>
    ): List<BookEntity>
}
