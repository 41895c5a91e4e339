package com.valnotra.reader.data.repository.book

import com.valnotra.reader.data.local.AppDatabase
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookSettingsDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookSettingsEntity
import com.valnotra.reader.data.remote.datasource.book.BookDatasource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSettings
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.request.DownloadDrmBookRequest
import com.valnotra.reader.domain.model.response.BookResponse
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit

class BookRepositoryImpl(
    private val bookDatasource: BookDatasource,
    private val bookDao: BookDao,
    private val db: AppDatabase,
    private val bookSettingsDao: BookSettingsDao
) : BookRepository {



    /**
     * Emits exactly one value, null when no settings row exists for bookId.
     */
    override fun getBookSettings(bookId: Long): Flow<BookSettings?> = flow {
        val entity = bookSettingsDao.getBookSettings(bookId)

        val settings = if (entity != null) {
            BookSettingsEntity.toDomain(entity)
        } else {
            null
        }

        emit(settings)
    }

    override suspend fun updateBookSettings(settings: BookSettings) {
        bookSettingsDao.update(BookSettingsEntity.toEntity(settings))
    }

    override suspend fun downloadBook(book: Book): Long {
        // Throws if book.number is null.
        return downloadBook(book, bookDatasource.createBookUrl(book.number!!.toLong()))
    }

    @Throws(UnsupportedEncodingException::class)
    override suspend fun downloadDrmBook(book: Book, request: DownloadDrmBookRequest): Long {
        return downloadBook(
            book = book,
            url = bookDatasource.createDrmBookUrl(book.number!!.toLong(), request),
        )
    }

    override suspend fun syncBooks() {
        logEvent("syncBooks")

        // With no current user, nothing is synced.
        val userId = currentUserId() ?: return

        // 24 hours is 86,400,000 ms, the age after which a book counts as outdated.
        val timeOut24Hours = TimeUnit.HOURS.toMillis(24)

        val outdatedBooksWithData = bookDao.getOutdatedBooksWithData(userId, timeOut24Hours)
        val booksWithData = bookDao.getBookWithData(
            userId, arrayOf(
                SyncStatus.DELETED,
                SyncStatus.FAIL,
                SyncStatus.DELETED_LOCALLY,
            )
        )

        val outdatedBooks = ArrayList<BookEntity>()
        val outdatedBooksIds = ArrayList<Long>()

        for (bookWithData in outdatedBooksWithData) {
            // Books without an externalId are skipped entirely, which keeps outdatedBooks and
            // outdatedBooksIds the same length and in the same order.
            val order = bookWithData.bookEntity.externalId ?: continue

            outdatedBooks += bookWithData.bookEntity
            outdatedBooksIds += order
        }

        for (bookWithData in booksWithData) {
            // The query returns only these three statuses, so the else branch is not expected to
            // run.
            when (bookWithData.bookEntity.syncStatus) {
                SyncStatus.DELETED -> {
                    val book = BookEntity.toDomain(bookWithData.bookEntity, booksWithData)

                    deleteBook(book)
                }

                SyncStatus.DELETED_LOCALLY -> {
                    deleteBookByLocalId(bookWithData.bookEntity.bookId)
                }

                SyncStatus.FAIL -> {
                    val book = BookEntity.toDomain(bookWithData.bookEntity, booksWithData)

                    updateBookWithBookshelvesAndSeries(bookId = bookWithData.bookEntity.bookId, book)
                }

                else -> {
                    // Do nothing
                }
            }
        }

        // The refresh is built only when at least one stale book has an externalId.
        if (outdatedBooksIds.isNotEmpty()) {
            logEvent("syncBooks. outdatedBooksIds = $outdatedBooksIds")

            OutdatedBooksResource(
                outdatedBooks,
                this,
                outdatedBooksIds
            ).build()
        }
    }

    override suspend fun syncBooksWithResponses(
        map: Map<Long, Book>, hashMap: HashMap<Long, BookResponse>,
    ) {
        // runInTransaction takes a plain block, so runBlocking runs the suspending sync inside it
        // and blocks the caller until the whole transaction finishes.
        db.runInTransaction {
            runBlocking {
                syncBooksWithResponsesBlock(hashMap, map)
            }
        }
    }

    override suspend fun syncBooksWithResponses(params: List<BookResponse>) {
        db.runInTransaction {
            runBlocking {
                syncBooksWithResponsesBlock(params)
            }
        }
    }

    override suspend fun markBookAsDeletedLocallyByExternalId(externalId: Long) {
        // An unknown externalId is a no-op.
        val book = bookDao.getBookByExternalId(externalId) ?: return

        book.bookStatus = BookStatus.NONE
        // The next syncBooks picks this status up and deletes the book by its local id.
        book.syncStatus = SyncStatus.DELETED_LOCALLY

        bookDao.update(book)
    }

}
