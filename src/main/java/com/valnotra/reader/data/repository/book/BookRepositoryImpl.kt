package com.valnotra.reader.data.repository.book

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.CrashlyticsProvider
import app.FilesProvider
import app.SessionProvider
import com.valnotra.reader.data.local.AppDatabase
import com.valnotra.reader.data.local.dao.BookshelfBookCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookAuthorCrossRefDao
import com.valnotra.reader.data.local.dao.book.BookAuthorDao
import com.valnotra.reader.data.local.dao.book.BookCategoryDao
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookPositionDao
import com.valnotra.reader.data.local.dao.book.BookSettingsDao
import com.valnotra.reader.data.local.dao.book.BookTagDao
import com.valnotra.reader.data.local.dao.bookshelf.BookshelfDao
import com.valnotra.reader.data.local.dao.series.SeriesBookCrossRefDao
import com.valnotra.reader.data.local.dao.series.SeriesDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.remote.datasource.book.BookDatasource
import com.valnotra.reader.data.remote.datasource.book.BooksPagingDatasourceFactory
import com.valnotra.reader.data.remote.datasource.book.BooksPagingLocalDatasource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BooksListType
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.repository.book.BookRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import o.getSelectedColor
import o.removeItemDecoration

class BookRepositoryImpl(
    private val context: Context,
    val bookDatasource: BookDatasource,
    private val db: AppDatabase,
    private val userDao: UserDao,
    val bookDao: BookDao,
    val bookPositionDao: BookPositionDao,
    val bookSettingsDao: BookSettingsDao,
    private val bookshelfDao: BookshelfDao,
    val bookshelfBookCrossRefDao: BookshelfBookCrossRefDao,
    private val categoryDao: BookCategoryDao,
    private val tagDao: BookTagDao,
    private val authorDao: BookAuthorDao,
    private val bookAuthorRefDao: BookAuthorCrossRefDao,
    private val seriesDao: SeriesDao,
    private val seriesBookCrossRefDao: SeriesBookCrossRefDao,
    val sessionProvider: SessionProvider,
    private val crashlyticsProvider: CrashlyticsProvider,
    private val filesProvider: FilesProvider
) : BookRepository {
    private val mutex = Mutex()
    private var cachedUserId: Long? = null

    // True when the request filters by categories or by tags
    private fun requiresInMemoryFiltering(request: GetBooksRequest): Boolean =
        request.categoryIds.isNullOrEmpty().not() || request.tags.isNullOrEmpty().not()

    override suspend fun getPagedBooks(
        bookshelf: Bookshelf,
        request: GetBooksRequest,
        type: BooksListType,
        booksSortingChangingValidator: removeItemDecoration
    ): Flow<PagingData<Book>> {
        // Pages hold 20 books each.
        val config = PagingConfig(20)
        // Paging calls this factory for every new generation, because an invalidated PagingSource
        // cannot be reused. Each refresh therefore builds a fresh datasource.
        return Pager(config) {
            // Only DOWNLOADED lists read local storage; every other type goes through the remote
            // factory.
            if (type == BooksListType.DOWNLOADED) {
                BooksPagingLocalDatasource(
                    this,
                    bookshelf,
                    request
                )
            } else {
                // The auth state is read when the datasource is built, so each refresh uses the
                // state current at that moment.
                BooksPagingDatasourceFactory.create(
                    sessionProvider.getAppAuthState(),
                    this,
                    bookDatasource,
                    bookshelf,
                    request,
                    booksSortingChangingValidator
                )
            }
        }.flow
    }

    override fun getPagedBooks2(
        bookshelf: Bookshelf?,
        request: GetBooksRequest,
        type: BooksListType?,
        booksSortingChangingValidator: removeItemDecoration?
    ): Flow<PagingData<Book>> {
        val config = PagingConfig(20)
        return Pager(config) {
            // A null type is not DOWNLOADED, so it takes the remote branch.
            if (type == BooksListType.DOWNLOADED) {
                BooksPagingLocalDatasource(
                    this,
                    bookshelf,
                    request,
                    booksSortingChangingValidator
                )
            } else {
                BooksPagingDatasourceFactory.create(
                    sessionProvider.getAppAuthState(),
                    this,
                    bookDatasource,
                    bookshelf,
                    request,
                    booksSortingChangingValidator
                )
            }
        }.flow
    }

    override suspend fun getBooks(): LiveData<List<Book>> {
        val userId = currentUserId()
        // With no current user the list is a fixed empty value that never updates.
        return if (userId == null) {
            MutableLiveData(emptyList())
        } else {
            // The mapping runs again on every emission from the DAO query.
            Transformations.map(bookDao.getBookWithDataObservable(userId)) {
                BookEntity.allToDomain(it)
            }
        }
    }

    override suspend fun addBook(book: Book, status: SyncStatus): Long? {
        // Without a current user nothing is written and the caller gets null.
        val userId = currentUserId() ?: return null
        var bookId: Long? = null
        // Both `!!` and `toLong()` require externalId to be present and numeric. Otherwise this
        // throws before anything is written.
        val existingBook = bookDao.getBookByExternalId(book.externalId!!.toLong())
        if (existingBook == null) {
            // The insert happens only when no row has this external id, so repeated calls return
            // the stored id instead of adding a duplicate.
            db.runInTransaction {
                // Room runs the transaction body synchronously, so the suspending insert is bridged here
                bookId = runBlocking(getSelectedColor.onTransact) {
                    bookDao.insertBook(BookEntity.fromDomain(book, userId, status))
                }
            }
        } else {
            // An existing row keeps its stored data; the given status is not applied to it.
            bookId = existingBook.bookId
        }
        return bookId
    }
}
