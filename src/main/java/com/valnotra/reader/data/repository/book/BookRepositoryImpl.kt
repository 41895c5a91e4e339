/*
 * Keeps the signed-in user's local book database in step with the remote book service, and serves
 * book lists, single books, reading positions and settings from it as LiveData, Flow or paged
 * data. Most reads and writes are scoped by currentUserId, which caches the first stored user's
 * id. Many writes tag a record with a SyncStatus so that syncBooks can later delete it, push it to
 * the server, or refresh it from server responses. Saving a book also saves its categories, tags,
 * authors, bookshelves and series through saveBookRelatedData, and a mutex makes author lookup and
 * creation one step at a time. A download writes to a ".download" path, enqueues a WorkManager job
 * and watches its state until handleDownloadedBook renames the file and marks the book ADDED.
 */
package com.valnotra.reader.data.repository.book

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import core.FilesProvider
import com.valnotra.reader.domain.session.SessionProvider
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
import o.BooksListener
import com.valnotra.reader.domain.model.book.BookListType
import com.valnotra.reader.domain.model.book.BookStatus
import java.io.File
import javax.inject.Inject
import com.valnotra.reader.data.model.bookshelf.BookshelfBookCrossRefEntity
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.data.model.series.SeriesBookCrossRefEntity
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.book.BookResult
import com.valnotra.reader.domain.model.request.UpdateBookRequest
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.map
import com.valnotra.reader.data.local.dao.book.BookQueryBuilder
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.model.book.BookWithData
import com.valnotra.common.model.BookPosition
import com.valnotra.reader.data.repository.BaseNetworkBoundResource
import com.valnotra.reader.data.model.book.BookSettingsEntity
import com.valnotra.reader.domain.model.book.BookSettings
import com.valnotra.reader.domain.model.request.DownloadDrmBookRequest
import com.valnotra.reader.domain.model.response.BookResponse
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import com.valnotra.reader.data.repository.NetworkBoundResource
import android.net.Uri
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.valnotra.common.utils.download.DownloadFailureReason
import com.valnotra.common.utils.download.DownloadWorker
import kotlinx.coroutines.launch
import o.DownloadWorkTags
import logcat.LogPriority
import logcat.logcat
import shared.BookDownloadManager
import com.valnotra.reader.data.toDomain
import kotlin.jvm.internal.Ref
import com.valnotra.reader.data.utils.updateWithResponse
import com.valnotra.reader.data.utils.toEpochMillis
import com.valnotra.reader.data.toRequest
import com.valnotra.reader.domain.model.request.UpdateBookSeriesIndexRequest
import com.valnotra.reader.data.model.book.BookCategoryEntity.Companion.toEntity
import com.valnotra.reader.data.model.book.BookTagEntity
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookTag
import com.valnotra.reader.data.model.book.BookAuthorCrossRefEntity
import com.valnotra.reader.data.model.book.BookAuthorEntity
import kotlinx.coroutines.sync.withLock
import com.valnotra.reader.data.model.bookshelf.BookshelfEntity
import com.valnotra.reader.data.model.series.SeriesEntity

/**
 * Repository over the Room tables for books and their relations, plus the remote book datasource.
 * Several DAOs and the session provider are public so that the paging sources, the network-bound
 * resources and the sync lambdas that receive this instance can use them.
 */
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
    /**
     * Guards saveAuthorsIfExist, so that two saves of the same author name cannot both miss the
     * lookup and both insert a row.
     */
    private val mutex = Mutex()
    /**
     * Set by currentUserId on its first non-null result and never cleared here, so a later change
     * of user is not picked up by this instance.
     */
    private var cachedUserId: Long? = null

    // True when the request filters by categories or by tags
    private fun requiresInMemoryFiltering(request: GetBooksRequest): Boolean =
        request.categoryIds.isNullOrEmpty().not() || request.tags.isNullOrEmpty().not()

    /**
     * Builds a pager with pages of 20. The factory lambda runs on each invalidation, so every
     * refresh gets a new paging source. DOWNLOADED lists read only the local store. Other lists
     * get a source chosen by BooksPagingDatasourceFactory from the current connection mode,
     * evaluated at source creation time.
     */
    override suspend fun getPagedBooks(
        bookshelf: Bookshelf?,
        request: GetBooksRequest,
        type: BooksListType?,
        booksListener: BooksListener?
    ): Flow<PagingData<Book>> {
        val config = PagingConfig(20)
        return Pager(config) {
            if (type == BooksListType.DOWNLOADED) {
                BooksPagingLocalDatasource(
                    this,
                    bookshelf,
                    request
                )
            } else {
                BooksPagingDatasourceFactory.Companion.create(
                    sessionProvider.connectionMode,
                    this,
                    bookDatasource,
                    bookshelf,
                    request,
                    booksListener
                )
            }
        }.flow
    }

    /**
     * Same as getPagedBooks, but not suspending, and it also hands the listener to the local
     * paging source, so DOWNLOADED lists can report through it as well.
     */
    override fun getPagedBooks2(
        bookshelf: Bookshelf?,
        request: GetBooksRequest,
        type: BooksListType?,
        booksListener: BooksListener?
    ): Flow<PagingData<Book>> {
        val config = PagingConfig(20)
        return Pager(config) {
            if (type == BooksListType.DOWNLOADED) {
                BooksPagingLocalDatasource(
                    this,
                    bookshelf,
                    request,
                    booksListener
                )
            } else {
                BooksPagingDatasourceFactory.Companion.create(
                    sessionProvider.connectionMode,
                    this,
                    bookDatasource,
                    bookshelf,
                    request,
                    booksListener
                )
            }
        }.flow
    }

    /**
     * With no stored user this returns LiveData holding an empty list. Otherwise each emission of
     * the observable query is mapped to domain books.
     */
    override suspend fun getBooks(): LiveData<List<Book>> {
        val userId = currentUserId()
        return if (userId == null) {
            MutableLiveData(emptyList())
        } else {
            bookDao.getBookWithDataObservable(userId).map {
                BookEntity.allToDomain(it)
            }
        }
    }

    /**
     * Looks the book up by external id first, so calling this twice for the same external id
     * stores one row and returns its existing local id. The external id must be non-null. Returns
     * null only when there is no current user, or when the insert yields no id.
     */
    override suspend fun addBook(book: Book, status: SyncStatus): Long? {
        val userId = currentUserId() ?: return null
        var bookId: Long? = null
        val existingBook = bookDao.getBookByExternalId(book.externalId!!.toLong())
        if (existingBook == null) {
            db.runInTransaction {
                // Room runs the transaction body synchronously, so the suspending insert is bridged here
                bookId = runBlocking {
                    addBookWithRelatedData(book, userId, status)
                }
            }
        } else {
            bookId = existingBook.bookId
        }
        return bookId
    }

    /**
     * Finds the stored row by local id when present, else by external id, and returns quietly when
     * neither exists. It then writes a fresh entity built from the domain book. The entity keeps
     * the row's local-only fields (id, path, upload and download ids, digest, DRM migration flag),
     * and its status falls back to the stored status when the book's status is null.
     */
    override suspend fun updateLocalBook(book: Book, status: SyncStatus) {
        val userId = currentUserId() ?: return
        val bookEntity = if (book.localId == null) {
            bookDao.getBookByExternalId(book.externalId!!)
        } else {
            bookDao.getBookByLocalId(book.localId!!)
        } ?: return

        updateLocalBook(
            book = book,
            bookEntity = BookEntity.toEntity(book).also {
                it.userId = userId
                it.bookId = bookEntity.bookId
                it.path = bookEntity.path
                it.uploadId = bookEntity.uploadId
                it.downloadId = bookEntity.downloadId
                it.digest = bookEntity.digest
                it.migratedDrmFlag = bookEntity.migratedDrmFlag
                it.updatedAt = System.currentTimeMillis()
                it.bookStatus = book.bookStatus ?: bookEntity.bookStatus
            },
            status = status,
        )
    }

    /**
     * Read-modify-write of a single column. A missing local id is ignored.
     */
    override suspend fun updateLocalBookContentUnits(localId: Long, contentUnitsCount: Int) {
        bookDao.getBookByLocalId(localId = localId)?.let { bookEntity ->
            bookDao.update(
                bookEntity = bookEntity.also {
                    it.contentUnitsCount = contentUnitsCount
                },
            )
        }
    }

    /**
     * Same pattern as updateLocalBookContentUnits, replacing the stored list types in full.
     */
    override suspend fun updateLocalBookListTypes(localId: Long, listTypes: List<BookListType>) {
        bookDao.getBookByLocalId(localId = localId)?.let { bookEntity ->
            bookDao.update(
                bookEntity = bookEntity.also {
                    it.listTypes = listTypes
                },
            )
        }
    }

    /**
     * Shared by the public update path and by downloadBook: writes the row with the given sync
     * status, then upserts categories, tags, authors, bookshelves and series for it.
     */
    private suspend fun updateLocalBook(
        book: Book,
        bookEntity: BookEntity,
        status: SyncStatus,
    ) {
        bookDao.update(bookEntity = bookEntity.also { it.syncStatus = status })
        saveBookRelatedData(
            entity = bookEntity,
            book = book,
        )
    }

    /**
     * Completion step of a download, matched by the download id recorded in downloadBook. The
     * crash-reporter keys are set first, so a failure in the rename or update carries the book's
     * identity and path.
     */
    override suspend fun handleDownloadedBook(downloadId: Long, path: String, status: BookStatus) {
        val userId = currentUserId() ?: return

        bookDao.getBookByDownloadId(
            userId = userId,
            downloadId = downloadId,
        )?.let { bookEntity ->
            crashlyticsProvider.setCustomKey(
                key = "book",
                value = "[${bookEntity.bookId}:${bookEntity.externalId}]: ${bookEntity.bookType}/${bookEntity.bookStatus}/${bookEntity.title}"
            )
            crashlyticsProvider.setCustomKey("book_path", bookEntity.path.orEmpty())

            // Move the downloaded file to the same path without its ".download" suffix
            val currentPath = bookEntity.path!!
            // Example: a stored path "/data/books/42" gives the temp file
            // "/data/books/42.download", which is renamed back to "/data/books/42".
            val currentFile = buildTempFile(currentPath)
            val newFilePath = currentFile.absolutePath.removeSuffix(suffix = ".download")
            val newFile = File(newFilePath)
            currentFile.renameTo(newFile)

            // The row now points at the final path, so readers see the file only under its plain
            // name.
            bookEntity.path = newFilePath
            bookEntity.bookStatus = status
            bookEntity.syncStatus = SyncStatus.SUCCESS
            // Only a finished ADDED book drops its download id. Other statuses keep it, so the
            // book can still be found by that id.
            if (status == BookStatus.ADDED) {
                bookEntity.downloadId = null
            }

            bookDao.update(bookEntity = bookEntity)
        }
    }

    // Syncs each book of the list into the local store, links it to the bookshelf
    // and returns the list as live data.
    override suspend fun updateBooks(
        bookshelf: Bookshelf,
        books: List<Book>,
    ): LiveData<Resource<List<Book>>> {
        // Books without an external id are skipped entirely. New books are inserted and known ones
        // updated, both tagged FAIL so that syncBooks later pushes them.
        for (book in books) {
            val bookExternalId = book.externalId ?: continue
            val foundBook = bookDao.getBookByExternalId(bookExternalId)
            val bookId: Long? = if (foundBook == null) {
                addBook(book, SyncStatus.FAIL)
            } else {
                val id = foundBook.bookId
                updateLocalBook(book, SyncStatus.FAIL)
                id
            }

            if (bookId != null) {
                // The bookshelf must have a local id. The link is created only when missing, so
                // repeated calls do not duplicate it.
                val crossRef: BookshelfBookCrossRefEntity? = bookshelfBookCrossRefDao.getBookshelfBook(
                    bookshelf.localId!!.toLong(),
                    bookId,
                )
                if (crossRef == null) {
                    bookshelfBookCrossRefDao.save(
                        BookshelfBookCrossRefEntity(
                            bookshelf.localId!!.toLong(),
                            bookId,
                        ),
                    )
                }
            }
            // Offline, the server push is left to syncBooks, which picks these books up through
            // their FAIL status.
            if (bookId != null && sessionProvider.connectionMode == ConnectionMode.ONLINE) {
                updateBookshelvesAndSeriesForBook(bookId, book)
            }
        }
        // Returns the input list as given, not a reload from the database.
        return MutableLiveData(Resource.success(books))
    }

        // Matches each book by its external id, adds or updates it locally, links it to
        // the series and, when online, updates its bookshelves and series.
        override suspend fun updateBooks(
                series: Series,
                books: List<Book>
        ): LiveData<Resource<List<Book>>> {
                // Same flow as the bookshelf variant, with the link going into the series
                // cross-reference table. The series must have a local id.
                books.forEach { book ->
                        book.externalId?.let { externalId ->

                                val existingBook = bookDao.getBookByExternalId(externalId)
                                var localBookId: Long? = null

                                if (existingBook == null) {
                                        localBookId = addBook(book, SyncStatus.FAIL)
                                } else {
                                        localBookId = existingBook.bookId
                                        updateLocalBook(book, SyncStatus.FAIL)
                                }

                                if (localBookId != null) {
                                        // BookInSeries

                                        val existingCrossBookById =
                                                seriesBookCrossRefDao.getSeriesBook(
                                                        series.localId!!,
                                                        localBookId
                                                )

                                        if (existingCrossBookById == null) {
                                                val seriesBookCrossRef: SeriesBookCrossRefEntity =
                                                        SeriesBookCrossRefEntity(
                                                                series.localId!!,
                                                                localBookId
                                                        )
                                                seriesBookCrossRefDao.save(seriesBookCrossRef)
                                        }

                                        if (sessionProvider.connectionMode ==
                                                        ConnectionMode.ONLINE
                                        ) {
                                                updateBookshelvesAndSeriesForBook(
                                                        localBookId,
                                                        book = book
                                                )
                                        }
                                }
                        }
                }
                return MutableLiveData(Resource.success(books))
        }

    /**
     * With no local id, or no stored row, nothing is touched locally and the resource receives a
     * null entity. The returned LiveData follows the remote update built by
     * UpdateBookNetworkBoundResource.
     */
    override suspend fun updateBook(book: Book, request: UpdateBookRequest): LiveData<Resource<BookResult>> {

        val entity = book.localId?.let { bookDao.getBookByLocalId(it.toLong()) }

        // A known local book loses its author links and is marked as failed before the remote update
        entity?.let {
            bookAuthorRefDao.delete(it.bookId)
            updateLocalBook(book, SyncStatus.FAIL)
        }

        return UpdateBookNetworkBoundResource(
            Ref.ObjectRef(), entity, this, book, request
        ).build().asLiveData()
    }

    /**
     * Local files, books marked as read and books without an external id are looked up by path,
     * which must then be non-null. All others are looked up by external id. With no user, the
     * LiveData never emits, so the map never runs.
     */
    override suspend fun getBook(book: Book): LiveData<Book> {
        val currentUserId = currentUserId()
        val bookEntityLiveData: LiveData<BookEntity>? = when {
            currentUserId == null -> MutableLiveData()
            book.bookStatus == BookStatus.LOCAL_FILE ||
                    book.bookStatus == BookStatus.MARKED_AS_READ ||
                    book.externalId == null -> bookDao.getBookByPathObservable(currentUserId, book.path!!)
            else -> bookDao.getBookByExternalIdObservable(book.externalId!!.toLong())
        }
        return bookEntityLiveData!!.map { entity: BookEntity? -> BookEntity.toDomain(entity) }
    }

    /**
     * The full book-with-data list is read once, when the call is made. Every later emission of
     * the status query is enriched from that same snapshot.
     */
    override suspend fun getBooks(status: SyncStatus): LiveData<List<Book>> {
        val userId = currentUserId()
        val entityList = if (userId == null) emptyList() else bookDao.getBookWithData(userId)
        val entityWithMetaDataLiveData: LiveData<List<BookEntity>> =
            if (userId == null) MutableLiveData() else bookDao.getBooksByStatusObservable(userId, status)

        return entityWithMetaDataLiveData.map { entity ->
            BookEntity.toDomain(entity, entityList)
        }
    }

    /**
     * Cold flow that queries when collected and emits a single value: null when there is no user,
     * otherwise the mapped list, which is itself null if the DAO returns null.
     */
    override fun getBooks(status: BookStatus): Flow<List<Book>?> {
        return flow {
            val userId = currentUserId()
            if (userId != null) {
                val entityList = bookDao.getBookWithData(userId)
                emit(
                    bookDao.getBooksByStatus(userId, status)?.map { entity ->
                        BookEntity.toDomain(entity, entityList)
                    }
                )
            } else emit(null)

        }
    }

    /**
     * Builds one SQL query from the request's shelf, statuses, list type, search text, authors and
     * sort. Category and tag filters are not part of the query and are applied afterwards in
     * memory.
     */
    override suspend fun getLocalBooks(
        bookshelfId: Long?,
        statuses: Array<BookStatus>,
        request: GetBooksRequest,
    ): List<Book> {
        val list = arrayListOf<Book>()
        val userId = currentUserId() ?: return list

        val query = BookQueryBuilder()
            .userId(userId)
            .bookshelfId(bookshelfId)
            .bookStatuses(statuses)
            .listType(request.listType)
            .searchQuery(request.searchQuery)
            .authorNames(request.authors)
            .sortType(request.sortType)

        val books = bookDao.getBooks(query)
        return if (!books.isNullOrEmpty()) {
            // In the filtered branch the list is filled by appending, for each requested category
            // id and then each requested tag, every book that holds it. No reading position is
            // attached in this branch.
            if (requiresInMemoryFiltering(request)) {
                filterBooksByCategories(list, request, books)
                filterBooksByTags(list, request, books)
                list
            } else {
                // The unfiltered branch maps every row and attaches its reading position, using
                // the whole result set for the related data.
                books.forEach { bookRoom ->
                    val extractedBook = BookEntity.toDomain(bookRoom.bookEntity, books)
                    extractedBook.readingPosition =
                        BookPositionEntity.toDomain(bookRoom.bookEntity, books)
                    list.add(extractedBook)
                }
                list
            }
        } else {
            list
        }
    }

    /**
     * With no user, lbooks stays an empty MutableLiveData that never emits. The related-data
     * snapshot is taken once and reused for every emission.
     */
    override suspend fun getLocalBooksObservable(
        statuses: Array<BookStatus>,
    ): LiveData<List<Book>> {
        var bookEntitiesList = emptyList<BookWithData>()
        var lbooks: LiveData<List<BookEntity>> = MutableLiveData<List<BookEntity>>()

        currentUserId()?.let { userId ->
            val bookEntities = bookDao.getBookWithData(userId)
            bookEntitiesList = bookEntities
            lbooks = bookDao.getBooksByStatusesObservable(userId, statuses)
        }
        return lbooks.map { BookEntity.toDomain(it, bookEntitiesList) }
    }

    /**
     * Paged variant of getLocalBooks. Limit and offset apply in SQL before any in-memory category
     * or tag filtering. Example: limit 20 with a tag filter that matches 3 of those 20 rows yields
     * 3 books for that page.
     */
    override suspend fun getLocalBooks(
        bookshelfId: Long?,
        statuses: Array<BookStatus>,
        request: GetBooksRequest,
        limit: Int,
        offset: Int,
    ): List<Book> {
        val list = arrayListOf<Book>()
        val userId = currentUserId() ?: return list

        val query = BookQueryBuilder()
            .userId(userId)
            .bookshelfId(bookshelfId)
            .bookStatuses(statuses)
            .listType(request.listType)
            .searchQuery(request.searchQuery)
            .authorNames(request.authors)
            .sortType(request.sortType)
            .limit(limit)
            .offset(offset)

        val books = bookDao.getBooks(query)
        if (books.isNullOrEmpty()) return list

        return if (requiresInMemoryFiltering(request)) {
            filterBooksByCategories(list, request, books)
            filterBooksByTags(list, request, books)
            list
        } else {
            books.forEach { bookRoom ->
                val extractedBook = BookEntity.toDomain(bookRoom.bookEntity, books)
                extractedBook.readingPosition = BookPositionEntity.toDomain(bookRoom.bookEntity, books)
                list.add(extractedBook)
            }
            list
        }
    }

    /**
     * In-memory filters force a full unpaged load, which is then counted. Otherwise a COUNT query
     * is built from the same criteria, without sort, limit or offset.
     */
    override suspend fun getTotalLocalBooks(
        bookshelfId: Long?,
        statuses: Array<BookStatus>,
        request: GetBooksRequest,
    ): Int {
        if (requiresInMemoryFiltering(request)) {
            return getLocalBooks(bookshelfId, statuses, request).count()
        }

        val userId = currentUserId() ?: return 0

        val query = BookQueryBuilder()
            .userId(userId)
            .bookshelfId(bookshelfId)
            .bookStatuses(statuses)
            .listType(request.listType)
            .searchQuery(request.searchQuery)
            .authorNames(request.authors)

        return bookDao.getBooksCount(query)
    }

    /**
     * Only rows whose status is one of these four are returned, so NONE and other statuses are
     * excluded.
     */
    override suspend fun getLocalBooksByExternalIds(ids: List<Long>): List<Book>? {
        return bookDao.getBooksByExternalIds(
            ids,
            arrayOf(BookStatus.ADDED,
            BookStatus.DOWNLOADING,
            BookStatus.UPLOADING,
            BookStatus.ERROR)
        )?.map { BookEntity.toDomain(it) }
    }

    /**
     * Observable counterpart of getLocalBooksByExternalIds, keyed by local ids, with the same four
     * statuses.
     */
    override fun getLocalBooksByIdsObservable(bookIds: List<Long>): LiveData<List<Book>> =
        bookDao.getBooksByLocalIdsObservable(
            bookIds,
            arrayOf(BookStatus.ADDED,
            BookStatus.DOWNLOADING,
            BookStatus.UPLOADING,
            BookStatus.ERROR)
        ).map { BookEntity.allToDomain(it) }

    /**
     * Stores a position only when none exists yet for that path. An existing position is left as
     * it is; updatePosition is the path that changes it.
     */
    override suspend fun addBookPosition(path: String, position: BookPosition) {
        val userId = currentUserId() ?: return
        val book = bookDao.getBookByPath(userId, path) ?: return
        var bookPositionEntity = bookPositionDao.getBookPosition(path)
        if (bookPositionEntity == null) {
            bookPositionEntity = BookPositionEntity.toEntity(position)
            bookPositionEntity.bookId = book.bookId
            bookPositionDao.save(bookPositionEntity)
        }
    }

    /**
     * Cold flow emitting exactly one value, the stored position or null.
     */
    override fun getBookPosition(bookPath: String): Flow<BookPosition?> = flow {
        val entity = bookPositionDao.getBookPosition(bookPath)
        if (entity != null) {
            emit(BookPositionEntity.toDomain(entity))
        } else {
            emit(null)
        }
    }

    /**
     * A book without a server number cannot be fetched remotely, so the result is an error
     * resource carrying a default position. Otherwise BookPositionBoundResource supplies the data.
     */
    override suspend fun getBookPosition(book: Book): LiveData<Resource<BookPosition>> {
        if (book.number == null) {
            return MutableLiveData(Resource.error(null, BookPosition()))
        }

        return BookPositionBoundResource(book, Ref.ObjectRef(), this).build().asLiveData()
    }

    /**
     * A book without a server number is saved locally only, tagged FAIL, and reported as success
     * at once. Numbered books go through BookPositionUpdate.
     */
    override suspend fun updateBookPosition(book: Book, positionNew: BookPosition): LiveData<Resource<BookPosition>> {
        if (book.number == null) {
            updatePosition(book.path!!, positionNew, SyncStatus.FAIL)
            return MutableLiveData(Resource.success(positionNew))
        }

        return BookPositionUpdate(book, this, positionNew).build().asLiveData()
    }

    /**
     * Converts the stored row to a domain book and then takes the same route as
     * updateBookPosition(book, positionNew).
     */
    override suspend fun updateBookPosition(localId: Long, positionNew: BookPosition): LiveData<Resource<BookPosition>> {
        val bookEntity = bookDao.getBookByLocalId(localId)
        val book = BookEntity.toDomain(bookEntity)
        positionNew.offset = positionNew.offset
        positionNew.mediaOverlayRefId = positionNew.mediaOverlayRefId
        return updateBookPosition(book, positionNew)
    }

    /**
     * Cold flow emitting one value: the settings stored for the book, or null.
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

    /**
     * Writes the settings through the DAO's update.
     */
    override suspend fun updateBookSettings(settings: BookSettings) {
        bookSettingsDao.update(BookSettingsEntity.toEntity(settings))
    }

    /**
     * The book must have a server number, which is used to build the download URL.
     */
    override suspend fun downloadBook(book: Book): Long? {
        return downloadBook(book, bookDatasource.createBookUrl(book.number!!.toLong()))
    }

    /**
     * Declares the encoding exception the DRM URL construction may throw. The book must have a
     * server number.
     */
    @Throws(UnsupportedEncodingException::class)
    override suspend fun downloadDrmBook(book: Book, request: DownloadDrmBookRequest): Long? {
        return downloadBook(
            book = book,
            bookURL = bookDatasource.createDrmBookUrl(book.number!!.toLong(), request),
        )
    }

    /**
     * Runs four steps in order: collect books older than the sync window, handle each locally
     * deleted or failed book, then refresh the outdated ones from the server.
     */
    override suspend fun syncBooks() {
        logEvent("syncBooks")

        val userId = currentUserId() ?: return

        // The sync window is 24 h = 86,400,000 ms, passed to the DAO as the age threshold.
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

        // Outdated books without an external id are skipped, since they have nothing to match on
        // the server. outdatedBooks and outdatedBooksIds stay aligned by index.
        for (bookWithData in outdatedBooksWithData) {
            val order = bookWithData.bookEntity.externalId ?: continue

            outdatedBooks += bookWithData.bookEntity
            outdatedBooksIds += order
        }

        for (bookWithData in booksWithData) {
            when (bookWithData.bookEntity.syncStatus) {
                // DELETED books are passed to deleteBook as domain books.
                SyncStatus.DELETED -> {
                    val book = BookEntity.toDomain(bookWithData.bookEntity, booksWithData)

                    deleteBook(book)
                }

                // DELETED_LOCALLY rows are removed from the local table only, with no server call.
                SyncStatus.DELETED_LOCALLY -> {
                    deleteBookByLocalId(bookWithData.bookEntity.bookId)
                }

                // FAIL books get a full update pushed, including their bookshelves and series.
                SyncStatus.FAIL -> {
                    val book = BookEntity.toDomain(bookWithData.bookEntity, booksWithData)

                    updateBookWithBookshelvesAndSeries(bookId = bookWithData.bookEntity.bookId, book)
                }

                else -> {
                    // Do nothing
                }
            }
        }

        // The server refresh runs only when at least one outdated book has an external id.
        if (outdatedBooksIds.isNotEmpty()) {
            logEvent("syncBooks. outdatedBooksIds = $outdatedBooksIds")

            BooksSyncBoundResource(
                outdatedBooks,
                this,
                outdatedBooksIds
            ).build()
        }
    }

    /**
     * Runs the lambda inside one Room transaction. runBlocking bridges the suspending work into
     * the synchronous transaction body, so all writes commit or roll back together.
     */
    override suspend fun syncBooksWithResponses(
        map: Map<Long, Book>, hashMap: HashMap<Long, BookResponse>,
    ) {
        db.runInTransaction {
            runBlocking {
                SyncBooksWithResponsesLambda(this@BookRepositoryImpl, hashMap, map).invoke(this)
            }
        }
    }

    /**
     * Same transactional bridge as the map-based overload, for a plain list of responses.
     */
    override suspend fun syncBooksWithResponses(params: List<BookResponse>) {
        db.runInTransaction {
            runBlocking {
                SyncBooksWithResponsesFetchLambda(this@BookRepositoryImpl, params).invoke(this)
            }
        }
    }

    /**
     * Status NONE plus DELETED_LOCALLY makes the next syncBooks remove the row by local id. An
     * unknown external id is ignored.
     */
    override suspend fun markBookAsDeletedLocallyByExternalId(externalId: Long) {
        val book = bookDao.getBookByExternalId(externalId) ?: return

        book.bookStatus = BookStatus.NONE
        book.syncStatus = SyncStatus.DELETED_LOCALLY

        bookDao.update(book)
    }

    /* ────────── marking helpers / delete ────────── */

    override suspend fun markBookAsDeletedLocallyByDownloadId(downloadId: Long) {
        val userId = currentUserId() ?: return
        val bookEntity = bookDao.getBookByDownloadId(userId, downloadId) ?: return
        bookEntity.bookStatus = BookStatus.NONE
        bookEntity.syncStatus = SyncStatus.DELETED_LOCALLY
        bookDao.update(bookEntity)
    }

    /**
     * Deletes by primary key, without a user filter.
     */
    override suspend fun deleteBookByLocalId(localId: Long) {
        logEvent("deleteBookByLocalId. localId = $localId")
        bookDao.deleteByLocalId(localId)
    }

    /**
     * Scoped to the current user. Without a user, nothing is deleted.
     */
    override suspend fun deleteBookByDownloadId(downloadId: Long) {
        logEvent("deleteBookByDownloadId. downloadId = $downloadId")
        val userId = currentUserId() ?: return
        bookDao.deleteByDownloadId(userId, downloadId)
    }

    /**
     * Scoped to the current user. Without a user, nothing is deleted.
     */
    override suspend fun deleteBookByExternalId(externalId: Long) {
        logEvent("deleteBookByExternalId. externalId = $externalId")
        val userId = currentUserId() ?: return
        bookDao.deleteByExternalId(userId, externalId)
    }

    override suspend fun deleteBook(book: Book): Flow<Resource<Unit>> = flow {
        // deleteBookAndEmit emits loading, then success or the error resource.
        deleteBookAndEmit(book, this)
    }

    /* ────────── send ────────── */

    override suspend fun sendBook(book: Book): LiveData<Resource<Unit>> {
        // Without a server number there is nothing to send, so an error resource is returned
        // without any call.
        if (book.number == null) {
            return MutableLiveData<Resource<Unit>>(
                Resource.error(IllegalArgumentException("BookNumber cannot be null"), null)
            )
        }

        // A pure network call: shouldFetch is always true, nothing is loaded from or saved to the
        // database, and the resource reports only the outcome of the send request.
        val resource = object : NetworkBoundResource<Unit, Unit>() {
            override fun processResponse(response: Unit) = Unit

            override suspend fun saveCallResults(response: Unit) {}
            override fun shouldFetch(data: Unit?) = true

            override suspend fun loadFromDb() = null

            override fun createCallAsync() =
                bookDatasource.sendBookAsync(book.number!!.toLong())
        }
        return resource.build().asLiveData()
    }

    /* ────────── misc ────────── */

    override suspend fun findBookByUrl(url: String): Book? {
        // The local lookup wins. The remote search is tried only when no stored book has this URL,
        // and then the first book returned is used.
        val userId = currentUserId() ?: return null
        bookDao.getBookByUrl(userId, url)?.let { return BookEntity.toDomain(it) }
        // Only the remote lookup is guarded; failures there yield no book
        return try {
            val request = GetBooksRequest(url = url)
            val response = bookDatasource.getBooks(request)
            // An unsuccessful HTTP response yields null without logging. Only thrown exceptions
            // are logged.
            if (response.isSuccessful) {
                response.body()?.firstOrNull()?.toDomain()
            } else null
        } catch (e: Exception) {
            logEvent("Error searching for book by URL: ${e.message}")
            null
        }
    }

    //region downloadBook

    private suspend fun downloadBook(book: Book, bookURL: String): Long? {
        // Sets up the local record and a WorkManager job for one book download, and returns the
        // local book id, or null when no download manager is available.
        logEvent("downloadBook")

        val bookStoragePath = filesProvider.storagePath(context)

        // The destination is derived from the external id. Example: storage "/s" and external id
        // 42 give "/s/books/42", and the worker writes to "/s/books/42.download".
        book.path = "$bookStoragePath/books/${book.externalId}"

        crashlyticsProvider.setCustomKey("book_storage_path", bookStoragePath)

        val bookFilePath = book.path!!
        val bookFile = buildTempFile(bookFilePath)
        val tempDownloadedFileLocation = Uri.fromFile(bookFile)

        crashlyticsProvider.setCustomKey("download_manager_url", bookURL)
        crashlyticsProvider.setCustomKey("download_manager_dest_uri", "$tempDownloadedFileLocation")
        val destUrl = bookFile.absolutePath
        crashlyticsProvider.setCustomKey("download_manager_dest_file", destUrl)

        val externalId = book.externalId!!

        val bookEntity = bookDao.getBookByExternalId(externalId)

        val isExistInDb = bookEntity != null
        crashlyticsProvider.setCustomBooleanKey("book_existing_in_db", isExistInDb)

        val bookId: Long?

        if (bookEntity != null) {
            bookId = bookEntity.bookId
            book.bookStatus = BookStatus.DOWNLOADING
            bookEntity.bookStatus = BookStatus.DOWNLOADING
            bookEntity.path = book.path

            updateLocalBook(
                book,
                bookEntity,
                SyncStatus.SUCCESS
            )
        } else {
            book.bookStatus = BookStatus.DOWNLOADING

            bookId = addBook(
                book,
                SyncStatus.SUCCESS
            )
        }

        // Without a download manager the download cannot start: the error is reported, the book is
        // marked deleted locally so sync cleans it up, and null is returned.
        val manager: BookDownloadManager = sessionProvider.downloadTracker
            ?: run {
                val exception = IllegalStateException(
                    "BookDownloadManager is null, cannot start download for book: ${book.externalId}"
                )
                crashlyticsProvider.reportException(exception)
                markBookAsDeletedLocallyByExternalId(book.externalId!!)
                return null
            }

        val capturedExternalId = book.externalId!!
        // The expected size is passed only for DRM books. Otherwise the worker receives -1.
        val remoteSize = book.size.takeIf { book.drm() }

        // Records the value passed in as the row's download id. It is later used by
        // handleDownloadedBook and markBookAsDeletedLocallyByDownloadId to find the row.
        val onDownloadIdSet: suspend (Long) -> Unit = { downloadId ->
            val entity = bookDao.getBookByExternalId(book.externalId!!)
            entity?.downloadId = downloadId
            entity?.let { bookDao.update(it) }
        }

        // The worker's reported destination is ignored. The book's own path is handed to
        // handleDownloadedBook, which derives the ".download" file from it.
        val onDownloadSucceeded: suspend (Long, String) -> Unit = { downloadId, _ ->
            handleDownloadedBook(
                downloadId,
                book.path!!,
                BookStatus.ADDED
            )
        }

        // Marks the book for local deletion, then notifies every registered failure observer with
        // the same id and reason.
        val onDownloadFailed: suspend (Long, DownloadFailureReason) -> Unit = { downloadId, reason ->
            crashlyticsProvider.log(this::class.java, "Download failed: downloadId=$downloadId, reason=$reason")
            markBookAsDeletedLocallyByDownloadId(downloadId)
            manager.failureObservers.values.forEach { it.onFailure(downloadId, reason) }
        }

        manager.logcat(LogPriority.DEBUG) { "Starting download: externalId=$capturedExternalId, url=$bookURL, destination=$destUrl" }

        // Keys read by DownloadWorker. The external id travels with the job, so the worker and its
        // tags can be traced back to the book.
        val inputData = workDataOf(
            "url" to bookURL,
            "destination_path" to destUrl,
            "external_id" to capturedExternalId,
            "title" to "Book Download",
            "remote_size" to (remoteSize?.toLong() ?: -1L)
        )

        // Asks for expedited execution, and runs as normal work when the expedited quota is used
        // up. Retries back off exponentially from 10 s. The per-book tag lets the manager find or
        // cancel this book's work.
        val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(inputData)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
            .addTag("book_download")
            .addTag(DownloadWorkTags.tagFor(capturedExternalId))
            .build()

        // Indexed by external id, so a new download of the same book overwrites the earlier work
        // id.
        manager.workIds[capturedExternalId] = workRequest.id

        val workId = workRequest.id
        var downloadIdReported = false
        var lastProgress = -1

        // Follows the work's state and forwards it to the download callbacks.
        val workInfoJob = manager.scope.launch {
            manager.workManager.getWorkInfoByIdFlow(workId).collect { workInfo ->
                if (workInfo == null) return@collect

                // The first non-null WorkInfo stores the book's external id as its download id.
                // From then on, the success and failure callbacks find the row by that same value.
                if (!downloadIdReported) {
                    downloadIdReported = true
                    onDownloadIdSet(capturedExternalId)
                }

                when (workInfo.state) {
                    WorkInfo.State.RUNNING -> {
                        // Keeps the last known progress when a RUNNING update carries no
                        // "progress" value.
                        lastProgress = workInfo.progress.getInt("progress", lastProgress)
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        onDownloadSucceeded(
                            capturedExternalId,
                            workInfo.outputData.getString("destination_path").orEmpty()
                        )
                    }
                    WorkInfo.State.FAILED -> {
                        // An absent or unknown "error_type" string maps to
                        // DownloadFailureReason.UNKNOWN instead of throwing.
                        val reason = runCatching {
                            DownloadFailureReason.valueOf(workInfo.outputData.getString("error_type").orEmpty())
                        }.getOrDefault(DownloadFailureReason.UNKNOWN)
                        onDownloadFailed(capturedExternalId, reason)
                    }
                    else -> Unit
                }
            }
        }
        manager.workInfoJobs[workId] = workInfoJob

        manager.workManager.enqueue(workRequest)

        manager.logcat(LogPriority.DEBUG) { "Download work enqueued: externalId=$capturedExternalId, workId=${workRequest.id}" }

        // The work is enqueued even when no local id was obtained. That case is only reported, and
        // null is returned.
        if (bookId == null) {
            val exception = NullPointerException("Impossible to download the book: ${book.externalId} (local DB issue)")
            crashlyticsProvider.reportException(exception)
        }
        return bookId
    }

    //endregion

    internal suspend fun syncBooksWithResponses(
        entities: List<BookEntity>,
        responses: List<BookResponse>
    ) {
        logEvent("syncBooks. responses = ${responses.size}")
        val booksMap = responses.associateBy { book -> book.id }
        entities.forEach { dbBook ->
            booksMap[dbBook.externalId]?.let {
                syncBookWithResponse(dbBook, it)
            }
        }
    }

    internal suspend fun syncBookWithResponse(entity: BookEntity, response: BookResponse) {
        // A book that is still downloading is left untouched, so its path and status are not
        // overwritten mid-download.
        if (entity.bookStatus == BookStatus.DOWNLOADING) return

        // A missing timestamp counts as 0. Example: server 0 against stored 1,500 only stamps
        // lastSyncAt. Server 2,000 against stored 1,500 rewrites the row and its related data.
        val serverUpdatedAt = response.updatedAt?.toEpochMillis() ?: 0L
        val dbUpdatedAt = entity.updatedAt ?: 0L
        // Nothing newer on the server: only record the sync time
        if (serverUpdatedAt <= dbUpdatedAt) {
            entity.lastSyncAt = System.currentTimeMillis()
            bookDao.update(entity)
            return
        }

        updateBookWithResponse(entity, response)
        val book = response.toDomain()
        saveBookRelatedData(entity, book)
    }

    /**
     * Resolves the book by path for the current user. Unknown paths or no user leave positions
     * untouched.
     */
    internal suspend fun updatePosition(path: String, position: BookPosition, status: SyncStatus) {
        val userId = currentUserId() ?: return
        bookDao.getBookByPath(userId, path)?.let { dbBook ->
            updatePosition(dbBook, position, status)
        }
    }

    /**
     * Converts the domain position to an entity, then delegates.
     */
    private suspend fun updatePosition(entity: BookEntity, position: BookPosition, status: SyncStatus) {
        updatePosition(entity, BookPositionEntity.toEntity(position), status)
    }

    /**
     * Binds the position to the book's local id and sync status before writing, so a converted
     * position always refers to its book.
     */
    private suspend fun updatePosition(
        entity: BookEntity,
        position: BookPositionEntity,
        status: SyncStatus
    ) {
        bookPositionDao.update(
            position.apply {
                bookId = entity.bookId
                syncStatus = status
            }
        )
    }

    /**
     * Related data is saved in this order. Authors, bookshelves and series need the book row to
     * exist already, because they create links to its id.
     */
    internal suspend fun saveBookRelatedData(entity: BookEntity, book: Book) {
        saveCategoriesIfExist(entity, book)
        saveTagsIfExist(entity, book)
        saveAuthorsIfExist(entity, book)
        saveBookshelvesIfExist(entity, book)
        saveSeriesIfExist(entity, book)
    }

    /**
     * Applies the response to the row through updateWithResponse, which writes through bookDao.
     * The book status defaults to ADDED.
     */
    private suspend fun updateBookWithResponse(entity: BookEntity, response: BookResponse, status: BookStatus = BookStatus.ADDED) {
        logEvent("updateBookWithResponse. externalId = ${response.id}")
        entity.updateWithResponse(bookDao, response, status)
    }

    // Sends only the book's bookshelves, series indices and cover path to the server.
    private suspend fun updateBookshelvesAndSeriesForBook(bookId: Long, book: Book) {
        // Sends only shelf external ids, series indices and cover path, leaving the book's other
        // fields out of the request.
        val bookshelfIds = findBookshelvesForBook(bookId)
        val series = findSeriesForBook(bookId)
        val seriesIndices = series?.map { UpdateBookSeriesIndexRequest(it.externalId, it.index) }

        updateBook(book, UpdateBookRequest(
            bookshelfIds = bookshelfIds,
            seriesIndexes = seriesIndices,
            coverFilePath = book.coverFilePath,
        ))
    }

    // Sends the full book together with its bookshelves and series to the server.
    private suspend fun updateBookWithBookshelvesAndSeries(bookId: Long, book: Book) {
        // Attaches the stored series to the book, converts the whole book to a request, then sets
        // the bookshelf ids, so the server receives every field.
        val bookshelfIds = findBookshelvesForBook(bookId)
        val series = findSeriesForBook(bookId)

        book.series = series
        val bookRequest = book.toRequest()
        bookRequest.bookshelfIds = bookshelfIds

        updateBook(book, bookRequest)
    }

    // Returns the external ids of the synced bookshelves that hold the book.
    private suspend fun findBookshelvesForBook(bookId: Long): List<Long>? {
        // A book with no shelf links, per the DAO, gives null instead of an empty list.
        val localAssignments = bookshelfBookCrossRefDao.getBookshelfBooks(bookId) ?: return null
        val shelves = bookshelfDao.getBookshelvesByLocalIds(localAssignments.map { it.bookshelfId })
        // Shelves without an external id exist only locally and are dropped. Example: linked
        // shelves with external ids 7 and null give [7].
        return shelves
            ?.filter { it.externalId != null }
            ?.map { it.externalId!!.toLong() }
    }

    private suspend fun findSeriesForBook(bookId: Long): List<Series>? {
        // Loads every book of the user and searches in memory. Each series must have an external
        // id, which is the only field it carries.
        val userId = currentUserId() ?: return null
        return bookDao.getBookWithData(userId)
            .find { it.bookEntity.bookId == bookId }
            ?.seriesEntities
            ?.map { Series(externalId = it.externalId!!) }
    }

    // Stores the book flagged as deleted; an existing record keeps its id, path and digest.
    internal suspend fun markBookAsDeleted(book: Book) {
        val userId = currentUserId() ?: return
        if (book.localId == null) {
            val entity = bookDao.getBookByExternalId(book.externalId!!)
            if (entity == null) {
                bookDao.save(BookEntity.toEntity(book).apply {
                    this.userId = userId
                    this.bookStatus = BookStatus.NONE
                    this.syncStatus = SyncStatus.DELETED
                })
            } else {
                BookEntity.toEntity(book).apply {
                    this.userId = userId
                    this.bookId = entity.bookId
                    this.path = entity.path
                    this.digest = entity.digest
                    this.bookStatus = BookStatus.NONE
                    this.syncStatus = SyncStatus.DELETED
                }.also { bookDao.update(it) }
            }
        } else {
            val entity = bookDao.getBookByLocalId(book.localId!!)
            if (entity == null) {
                bookDao.save(BookEntity.toEntity(book).apply {
                    this.userId = userId
                    this.bookStatus = BookStatus.NONE
                    this.syncStatus = SyncStatus.DELETED
                })
            } else {
                BookEntity.toEntity(book).apply {
                    this.userId = userId
                    this.bookId = entity.bookId
                    this.path = entity.path
                    this.digest = entity.digest
                    this.bookStatus = BookStatus.NONE
                    this.syncStatus = SyncStatus.DELETED
                }.also { bookDao.update(it) }
            }
        }
    }

    /**
     * A book matches a category id when its categories list contains a BookCategory made from that
     * id, so matching depends on BookCategory's equality. Each match is appended to response.
     */
    private fun filterBooksByCategories(
        response: ArrayList<Book>,
        request: GetBooksRequest,
        list: List<BookWithData>,
    ) {
        request.categoryIds?.let {
            if (it.isNotEmpty()) {
                request.categoryIds!!.forEach { categoryId ->
                    list.forEach { bookWithData ->
                        if (bookWithData.bookEntity.categories?.let { categories ->
                                categories.contains(
                                    BookCategory(
                                        categoryId,
                                        ""
                                    )
                                )
                            } == true) {
                            response.add(
                                BookEntity.toDomain(
                                    bookWithData.bookEntity,
                                    list
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Tags match by plain string containment. Each match is appended to response after any
     * category matches already there.
     */
    private fun filterBooksByTags(
        response: ArrayList<Book>,
        request: GetBooksRequest,
        list: List<BookWithData>,
    ) {
        request.tags?.let {
            if (it.isNotEmpty()) {
                request.tags!!.forEach { tag ->
                    list.forEach { bookWithData ->
                        if (bookWithData.bookEntity.tags?.let { tags ->
                                tags.contains(tag)
                            } == true) {
                            response.add(
                                BookEntity.toDomain(
                                    bookWithData.bookEntity,
                                    list
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each category is saved under the book's user id.
     */
    private suspend fun saveCategoriesIfExist(bookEntity: BookEntity, book: Book) {
        book.categories?.forEach { category ->
            categoryDao.save(category.toEntity().apply {
                this.userId = bookEntity.userId
            })
        }
    }

    /**
     * Each tag string is wrapped as a BookTag and saved under the book's user id.
     */
    private suspend fun saveTagsIfExist(bookEntity: BookEntity, book: Book) {
        book.tags?.forEach { tag ->
            tagDao.save(BookTagEntity.toEntity(BookTag(tag)).apply {
                this.userId = bookEntity.userId
            })
        }
    }

    private suspend fun saveAuthorsIfExist(bookEntity: BookEntity, book: Book) {
        val bookId = bookEntity.bookId
        // Returns early when the book row is not stored, because the author links below would
        // refer to a missing book.
        bookDao.getBookByLocalId(bookId) ?: return
        val authorsItems = book.authors

        if (authorsItems.isNullOrEmpty()) return

        for (author in authorsItems) {
            // Null authors are skipped, and authors without a name are skipped and logged, since
            // the lookup is by name.
            author ?: continue
            val authorName = author.name

            if (authorName.isNullOrEmpty()) {
                logEvent("Author name is NULL, externalId: ${book.externalId}")
                continue
            }

            var authorId = 0L

            // Lookup-or-insert and the link check run under one lock. Two books with the same new
            // author therefore reuse one author row.
            mutex.withLock {
                val existingAuthor = authorDao.getAuthorByName(bookEntity.userId, authorName)

                // The id comes either from the existing row or from the value returned by save.
                authorId = if (existingAuthor != null) {
                    existingAuthor.bookAuthorId
                } else {
                    val authorForSave = BookAuthorEntity.toEntity(author).also { entity ->
                        entity.userId = bookEntity.userId
                    }
                    authorDao.save(authorForSave)
                }

                try {
                    val existingCrossRef = bookAuthorRefDao.get(bookEntity.bookId, authorId)

                    // The link is saved only when missing, so re-saving a book does not duplicate
                    // author links.
                    if (existingCrossRef == null) {
                        val crossRef = BookAuthorCrossRefEntity(
                            bookId = bookEntity.bookId,
                            bookAuthorId = authorId,
                        )
                        bookAuthorRefDao.save(crossRef)
                    }
                } catch (e: Exception) {
                    // Log whether the author and the book are still stored, then rethrow.
                    val check2 = authorDao.getAuthorByName(bookEntity.userId, authorName)
                    val existingBook = bookDao.getBookByLocalId(bookEntity.bookId)
                    val authorIsExist = check2?.let { "true" } ?: "false"
                    val bookIsExist = existingBook?.let { "true" } ?: "false"

                    logEvent("authorId: $authorId/'$authorName' ($authorIsExist), book: ${bookEntity.bookId}/${book.externalId} ($bookIsExist)")

                    throw e
                }
            }
        }
    }

    // Links the book to each of its bookshelves, creating bookshelves that are not stored yet.
    private suspend fun saveBookshelvesIfExist(
        entity: BookEntity,
        book: Book,
    ) {
        // Each bookshelf must have an external id. A shelf unknown locally is saved under the
        // book's user, and the id returned by save is used for the link.
        book.bookshelves?.forEach { bookshelf ->
            val bookshelfId =
                bookshelfDao.getBookshelfByExternalId(bookshelf.externalId!!.toLong())?.bookshelfId
                    ?: bookshelfDao.save(
                        BookshelfEntity.toEntity(
                            bookshelf,
                        ).also { it.userId = entity.userId },
                    )
            // Links are created only when absent, so repeated saves stay idempotent.
            if (bookshelfBookCrossRefDao.getBookshelfBook(bookshelfId, entity.bookId) == null) {
                bookshelfBookCrossRefDao.save(BookshelfBookCrossRefEntity(bookshelfId, entity.bookId))
            }
        }
    }

    // Links the book to each of its series, creating series that are not stored yet.
    private suspend fun saveSeriesIfExist(
        entity: BookEntity,
        book: Book,
    ) {
        // Same pattern as saveBookshelvesIfExist, for series keyed by external id.
        book.series?.forEach { series ->
            val seriesId =
                seriesDao.getSeriesByExternalId(series.externalId!!.toLong())?.seriesId
                    ?: seriesDao.save(
                        SeriesEntity.toEntity(
                            series,
                        ).also { it.userId = entity.userId },
                    )
            if (seriesBookCrossRefDao.getSeriesBook(seriesId, entity.bookId) == null) {
                seriesBookCrossRefDao.save(SeriesBookCrossRefEntity(seriesId, entity.bookId))
            }
        }
    }

    /**
     * Example: "/s/books/42" becomes "/s/books/42.download". handleDownloadedBook reverses this by
     * removing the suffix.
     */
    private fun buildTempFile(filePath: String): File {
        val downloadTempPath = "$filePath.download"
        val downloadTempFile = File(downloadTempPath)
        return downloadTempFile
    }

    /**
     * Only a non-null id sticks. While no user is stored, every call queries the DAO again.
     */
    suspend fun currentUserId(): Long? {
        if (cachedUserId != null) return cachedUserId
        val id = userDao.getCurrentUser().firstOrNull()?.userId
        cachedUserId = id
        return cachedUserId
    }

    /** Logs a message through the crash reporter, tagged with this class. */
    internal fun logEvent(msg: String) = crashlyticsProvider.log(javaClass, msg)
}
