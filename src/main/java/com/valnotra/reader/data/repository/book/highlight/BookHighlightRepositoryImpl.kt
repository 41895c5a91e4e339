/*
 * Stores book highlights, their colours and their tags in a local database and keeps them in step
 * with a remote highlight service. Most public methods branch on the session's connection mode.
 * Online, they build NetworkBoundResource objects and expose them as LiveData. Offline, they
 * answer from the DAOs wrapped in a MutableLiveData. Each highlight row carries a SyncStatus: FAIL
 * marks local changes, DELETED marks pending removals and SUCCESS marks rows taken from the
 * server, and local readers hide DELETED rows. Shared state is the cached current user id, which
 * most DAO calls need, and a mutex around reconciling server lists into the highlight table.
 */
package com.valnotra.reader.data.repository.book.highlight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookHighlightColor
import com.valnotra.common.model.BookHighlightExportFormat
import com.valnotra.common.model.BookHighlightTag
import com.valnotra.reader.data.local.dao.book.BookDao
import com.valnotra.reader.data.local.dao.book.BookHighlightColorDao
import com.valnotra.reader.data.local.dao.book.BookHighlightDao
import com.valnotra.reader.data.local.dao.book.BookHighlightTagDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.book.BookAuthorEntity
import com.valnotra.reader.data.model.book.BookEntity
import com.valnotra.reader.data.model.book.BookHighlightColorEntity
import com.valnotra.reader.data.model.book.BookHighlightColorEntity.Companion.toDomain
import com.valnotra.reader.data.model.book.BookHighlightColorEntity.Companion.toEntity
import com.valnotra.reader.data.model.book.BookHighlightEntity
import com.valnotra.reader.data.model.book.BookHighlightTagEntity
import com.valnotra.reader.data.model.book.BookPositionEntity
import com.valnotra.reader.data.model.book.BookWithData
import com.valnotra.reader.data.remote.datasource.book.highlights.BookHighlightDatasource
import com.valnotra.reader.data.remote.datasource.book.highlights.BooksHighlightsPagingDatasourceFactory
import com.valnotra.reader.data.repository.BaseNetworkBoundResource
import com.valnotra.reader.data.repository.NetworkBoundResource
import com.valnotra.reader.data.toDomain
import com.valnotra.reader.domain.model.PagedData
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookAuthor
import com.valnotra.reader.domain.model.book.BookCategory
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BooksHighlight
import com.valnotra.reader.domain.model.request.AddBookHighlightRequest
import com.valnotra.reader.domain.model.request.GetBookHighlightsRequest
import com.valnotra.reader.domain.model.request.UpdateBookHighlightRequest
import com.valnotra.reader.domain.model.response.BookAuthorResponse
import com.valnotra.reader.domain.model.response.BookHighlightColorResponse
import com.valnotra.reader.domain.model.response.BookHighlightResponse
import com.valnotra.reader.domain.repository.book.BookAuthorRepository
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.repository.book.highlight.BookHighlightRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.session.SessionProvider

/**
 * Internal members are visible to other classes in the module. The resource classes and the paging
 * source factory built below receive this instance.
 */
class BookHighlightRepositoryImpl(
    internal val highlightDatasource: BookHighlightDatasource,
    private val sessionProvider: SessionProvider,
    private val crashlyticsProvider: CrashlyticsProvider,
    private val bookRepository: BookRepository,
    private val userDao: UserDao,
    private val bookDao: BookDao,
    internal val bookHighlightDao: BookHighlightDao,
    private val bookHighlightColorDao: BookHighlightColorDao,
    private val bookHighlightTagDao: BookHighlightTagDao,
    private val bookAuthorRepository: BookAuthorRepository,
) : BookHighlightRepository {
    /**
     * Set by currentUserId on the first lookup that finds a user, and never cleared in this class.
     * A null result is not cached, so the lookup repeats until a user row exists.
     */
    private var cachedUserId: Long? = null

    /**
     * Only saveBookHighlights takes this lock. It keeps two reconciliations from interleaving
     * their read, compare and write steps. Other writes such as updateBookHighlight do not take
     * it.
     */
    private val mutex = Mutex()

    override suspend fun addBookHighlight(
        book: Book,
        highlight: BookHighlight,
        request: AddBookHighlightRequest
    ): LiveData<Resource<BookHighlight>> {
        // A highlight with no local id is stored first as FAIL, so a row exists before any network
        // call. saveBookHighlight returns 0 and stores nothing when there is no current user.
        val localId = highlight.localId ?: saveBookHighlight(book, highlight, SyncStatus.FAIL)

        // A colour from the request is recorded with the current time. If the user already has
        // that colour, saveBookHighlightsColor reuses the stored row and refreshes its usedAt.
        request.color?.let { saveBookHighlightsColor(BookHighlightColor(it, System.currentTimeMillis())) }
        request.tags?.map { BookHighlightTag(it) }?.let { saveBookHighlightsTags(it) }

        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                // The resource receives the row's local id, the request and the original
                // highlight.
                AddBookHighlightNetworkBoundResource(this@BookHighlightRepositoryImpl, localId, request, highlight).build().asLiveData()
            }

            ConnectionMode.OFFLINE -> {
                // Offline, the local id is written back onto the caller's highlight object. The
                // returned error resource carries that highlight as its data, and the row stays
                // marked FAIL.
                highlight.localId = localId
                MutableLiveData(Resource.error(null, highlight))
            }
        }
    }

    override suspend fun getBookHighlightById(localId: Long): LiveData<BookHighlight> {
        // The mapping dereferences every emission with !!, so it needs the observed row to be
        // present each time the LiveData emits.
        return bookHighlightDao.getBookHighlightByLocalIdObservable(localId).map { BookHighlightEntity.toDomain(it!!) }
    }

    override suspend fun getBookHighlightByOffsets(
        book: Book,
        highlight: BookHighlight
    ): LiveData<BookHighlight?> {
        // These checks return a LiveData holding null when there is no current user or no book row
        // for the path. book.path must be non-null.
        val userId = currentUserId() ?: return MutableLiveData(null)
        val bookId = bookDao.getBookByPath(userId, book.path!!)?.bookId ?: return MutableLiveData(null)

        // Both offsets must be non-null and are narrowed to Int for the DAO query, together with
        // the chapter index.
        return bookHighlightDao.getBookHighlightByOffsetsObservable(
            userId,
            bookId,
            highlight.chapterIndex,
            highlight.startOffset!!.toInt(),
            highlight.endOffset!!.toInt()
        ).map { entity -> entity?.let { BookHighlightEntity.toDomain(it) } }
    }

    /**
     * Builds one BooksHighlight per matching highlight, taken from the user's books in ADDED,
     * UPLOADING or ERROR status. With no current user, the result is an empty list.
     */
    override suspend fun getLocalBooksHighlights(request: GetBookHighlightsRequest): List<BooksHighlight> {
        val books: ArrayList<Book> = arrayListOf()
        val booksHighlights: ArrayList<BooksHighlight> = arrayListOf()

        currentUserId()?.let { userId ->
            val booksData = bookDao.getBookWithData(userId)
            val booksEntities = bookDao.getBooksByStatuses(
                userId, arrayOf(BookStatus.ADDED, BookStatus.UPLOADING, BookStatus.ERROR)
            )

            if (booksEntities?.isNotEmpty() == true) {
                // The three filters are unioned, and each adds a book once per matching request
                // value. For example, a book in categories 1 and 2, with a request for {1, 2}, is
                // added twice, and distinctBy below keeps one copy.
                if (request.hasFilters()) {
                    filterBooksByCategories(books, request, booksEntities, booksData)
                    filterBooksByTags(books, request, booksEntities, booksData)
                    filterBooksByAuthors(books, request, booksEntities, booksData)
                } else {
                    books.addAll(
                        booksEntities.map {
                            BookEntity.toDomain(it, booksData).apply {
                                readingPosition = BookPositionEntity.toDomain(it, booksData)
                            }
                        }
                    )
                }
            }
        }

        // distinctBy keeps the first book for each localId. A book whose row is no longer found
        // makes getLocalHighlights return null, and that book contributes nothing.
        books.distinctBy { it.localId }.forEach { book ->
            getLocalHighlights(book, request.searchQuery)?.forEach { bookHighlight ->
                booksHighlights.add(BooksHighlight(book, bookHighlight))
            }
        }

        return booksHighlights
    }

    override suspend fun getBookHighlights(book: Book): LiveData<Resource<List<BookHighlight>>> {
        // A book without an externalId has only local highlights, so it gets a success result in
        // either connection mode.
        if (book.externalId == null) {
            return MutableLiveData(Resource.success(getLocalHighlights(book)))
        }

        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                // shouldFetch is always true, so every online call hits the network. The server
                // list goes through saveBookHighlights with complete left true, which deletes the
                // book's local SUCCESS rows that the server no longer returns.
                object : NetworkBoundResource<List<BookHighlight>, List<BookHighlightResponse>>() {
                    override fun processResponse(response: List<BookHighlightResponse>) =
                        response.map { it.toDomain() }

                    override suspend fun saveCallResults(data: List<BookHighlight>) {
                        saveBookHighlights(book, data)
                    }

                    override fun shouldFetch(data: List<BookHighlight>?) = true

                    override suspend fun loadFromDb(): List<BookHighlight>? {
                        return getLocalHighlights(book)
                    }

                    override fun createCallAsync(): Deferred<List<BookHighlightResponse>> {
                        return highlightDatasource.getBookHighlightsAsync(
                            GetBookHighlightsRequest(book.externalId!!)
                        )
                    }
                }.build().asLiveData()
            }
            ConnectionMode.OFFLINE -> {
                MutableLiveData(Resource.success(getLocalHighlights(book)))
            }
        }
    }

    override fun getBookHighlights(book: Book, syncStatus: SyncStatus): Flow<List<BookHighlight>?> {
        // The flow is cold, so nothing runs until it is collected. It then emits once: null when
        // there is no user, no book row for the path or no DAO result.
        return flow {
            val userId = currentUserId()
            val bookEntity = userId?.let { bookDao.getBookByPath(it, book.path!!) }
            val bookHighlightEntities = bookEntity?.let { bookHighlightDao.getBookHighlights(it.bookId, syncStatus) }

            if (bookHighlightEntities != null) {
                emit(bookHighlightEntities.map { BookHighlightEntity.toDomain(it) })
            } else {
                emit(null)
            }
        }
    }

    override fun getPagedBooksHighlights(request: GetBookHighlightsRequest): Flow<PagingData<BooksHighlight>> {
        // The page size is 30. The factory lambda runs for every new PagingSource, so the
        // connection mode is read again after each invalidation rather than fixed at creation.
        return Pager(
            PagingConfig(30),
            pagingSourceFactory = {
                BooksHighlightsPagingDatasourceFactory.companion.create(
                    sessionProvider.connectionMode,
                    bookRepository,
                    this@BookHighlightRepositoryImpl,
                    highlightDatasource,
                    request
                )
            }
        ).flow
    }

    override suspend fun updateBookHighlight(
        book: Book,
        highlight: BookHighlight,
        request: UpdateBookHighlightRequest
    ): LiveData<Resource<BookHighlight>> {
        val localId = highlight.localId
        if (localId != null) {
            // The local row is updated and marked FAIL before any network call. The paths that
            // return without a call below leave it marked FAIL.
            updateBookHighlight(localId, highlight, SyncStatus.FAIL)

            request.color?.let {
                saveBookHighlightsColor(BookHighlightColor(it, System.currentTimeMillis()))
            }
            request.tags?.map {
                BookHighlightTag(it)
            }?.let { saveBookHighlightsTags(it) }
        }

        // A highlight without an externalId exists only locally, so success is returned at once
        // with no server call.
        return if (highlight.externalId == null) {
            MutableLiveData(Resource.success(highlight))
        } else {
            return when (sessionProvider.connectionMode) {
                ConnectionMode.ONLINE -> {
                    UpdateBookHighlightNetworkBoundResource(
                        highlight,
                        this@BookHighlightRepositoryImpl,
                        UpdateBookHighlightRequest(
                            request.note,
                            request.tags,
                            request.color
                        )
                    ).build().asLiveData()
                }
                ConnectionMode.OFFLINE -> MutableLiveData(Resource.success(highlight))
            }
        }
    }

    override suspend fun deleteBookHighlight(
        book: Book,
        highlight: BookHighlight
    ): LiveData<Resource<Unit>> {
        // A highlight that was never uploaded is simply removed. The returned LiveData then holds
        // null rather than a Resource. localId must be non-null here.
        if (highlight.externalId == null) {
            deleteBookHighlightByLocalId(highlight.localId!!)
            return MutableLiveData(null)
        }

        // Otherwise the row is marked DELETED first, so getLocalHighlights hides it straight away.
        // This path does not check the connection mode.
        highlight.localId?.let { updateBookHighlight(it, highlight, SyncStatus.DELETED) }

        return object : NetworkBoundResource<Unit, Unit>() {
            override fun processResponse(response: Unit) = response

            override fun shouldFetch(data: Unit?) = true

            override suspend fun saveCallResults(data: Unit) {
                logEvent("deleteBookHighlight. saveCallResults: $highlight")
            }

            /**
             * Within this resource, the local row is removed only here and on a 404 in
             * handleError. saveCallResults just logs.
             */
            override suspend fun handleEmptyResponse(local: Unit?) {
                logEvent("deleteBookHighlight. handleEmptyResponse: $highlight")
                highlight.localId?.let { deleteBookHighlightByLocalId(it) }
            }

            /**
             * A delete has nothing cached to show, so loading from the database yields null.
             */
            override suspend fun loadFromDb(): Unit? = null

            override fun createCallAsync(): Deferred<Unit> {
                return highlightDatasource.deleteBookHighlightAsync(highlight.externalId!!)
            }

            override suspend fun handleError(e: Exception) {
                logEvent("deleteBookHighlight. handleError: $e")
                // A 404 means the server has no such highlight, so the local row is dropped too.
                // Any other error keeps the row marked DELETED and hidden from readers.
                if (e is HttpException && e.code() == 404) {
                    highlight.localId?.let { deleteBookHighlightByLocalId(it) }
                } else {
                    updateBookHighlight(highlight.localId!!, highlight, SyncStatus.DELETED)
                }
            }
        }.build().asLiveData()
    }

    /**
     * Returns the domain objects exactly as built from the strings, not as read back after saving.
     */
    override suspend fun addLocalBookHighlightsColors(colors: List<String>): List<BookHighlightColor> {
        val highlightsColors = colors.map { BookHighlightColor(it) }
        saveBookHighlightsColors(highlightsColors)
        return highlightsColors
    }

    override suspend fun getBookHighlightsColors(): LiveData<Resource<List<BookHighlightColor>>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                // Colours are fetched on every online call. The server's colours are saved through
                // the plain save, without the existing-row lookup that saveBookHighlightsColor
                // does.
                object : NetworkBoundResource<List<BookHighlightColor>, List<BookHighlightColorResponse>>() {
                    override fun processResponse(response: List<BookHighlightColorResponse>) =
                        response?.map { it.toDomain() } ?: listOf()

                    override fun shouldFetch(data: List<BookHighlightColor>?) = true

                    override suspend fun saveCallResults(data: List<BookHighlightColor>) {
                        saveBookHighlightsColors(data)
                    }

                    override suspend fun loadFromDb(): List<BookHighlightColor>? = getLocalHighlightsColors()

                    override fun createCallAsync() = highlightDatasource.getBookHighlightsColorsAsync()
                }.build().asLiveData()
            }

            ConnectionMode.OFFLINE -> {
                MutableLiveData(Resource.success(getLocalHighlightsColors()))
            }
        }
    }

    override suspend fun getLocalBookHighlightsColors(): LiveData<List<BookHighlightColor>> {
        // With no current user, the source LiveData never gets a value, so the mapped LiveData
        // never emits.
        var highlightsColors: LiveData<List<BookHighlightColorEntity>> = MutableLiveData()
        currentUserId()?.let {
            highlightsColors = bookHighlightColorDao.getHighlightsColorsObservable(it)
        }
        return highlightsColors.map { entities -> entities.toDomain() }
    }

    override suspend fun getBookHighlightsTags(searchQuery: String?): LiveData<Resource<List<BookHighlightTag>>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                // The search query narrows only the local read. The network call fetches all tags,
                // and they are saved as tag rows for the current user.
                object : NetworkBoundResource<List<BookHighlightTag>, List<String>>() {
                    override fun processResponse(response: List<String>) =
                        response?.map { BookHighlightTag(it) } ?: listOf()

                    override fun shouldFetch(data: List<BookHighlightTag>?) = true

                    override suspend fun saveCallResults(data: List<BookHighlightTag>) {
                        saveBookHighlightsTags(data)
                    }

                    override suspend fun loadFromDb(): List<BookHighlightTag>? = getLocalHighlightsTags(searchQuery)

                    override fun createCallAsync() = highlightDatasource.getBookHighlightsTagsAsync()
                }.build().asLiveData()
            }

            ConnectionMode.OFFLINE -> {
                MutableLiveData(Resource.success(getLocalHighlightsTags(searchQuery)))
            }
        }
    }

    override suspend fun getBookHighlightsExportFormats(): LiveData<Resource<List<BookHighlightExportFormat>>> {
        // A mutable holder handed to the resource. On the offline path nothing has filled it, so
        // the error carries null data.
        val result = Ref.ObjectRef<List<BookHighlightExportFormat>?>()

        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                BookHighlightExportFormatsNetworkBoundResource(result, this@BookHighlightRepositoryImpl).build().asLiveData()
            }
            ConnectionMode.OFFLINE -> MutableLiveData(Resource.error(null, result.element))
        }
    }

    override suspend fun getBookHighlightsForExport(
        book: Book,
        exportFormat: BookHighlightExportFormat,
        filename: String?,
    ): LiveData<Resource<File>> {
        // A book not on the server cannot be exported, so an error with no data is returned. Past
        // this check, filename must be non-null.
        if (book.externalId == null) {
            return MutableLiveData(Resource.error(null, null))
        }

        val result = Ref.ObjectRef<File?>()

        return BookHighlightExportNetworkBoundResource(filename!!, book, exportFormat, result, this).build().asLiveData()
    }

    override suspend fun syncBooksHighlights(booksHighlights: List<BookHighlightResponse>) {
        // Only highlights whose book id equals the externalId of a stored book in ADDED, UPLOADING
        // or ERROR status are saved. Each one is reconciled separately, taking the mutex once per
        // highlight.
        val userId = currentUserId() ?: return

        val booksEntities = bookDao.getBooksByStatuses(
            userId, arrayOf(BookStatus.ADDED, BookStatus.UPLOADING, BookStatus.ERROR)
        )

        if (booksEntities.isNullOrEmpty()) {
            return
        }

        val booksData = bookDao.getBookWithData(userId)

        booksHighlights.forEach { bookHighlight ->
            val bookEntity = booksEntities.find { it.externalId == bookHighlight.book?.id }

            if (bookEntity != null) {
                val book = BookEntity.toDomain(bookEntity, booksData)
                // A page holds only part of the book's highlights, so stored ones are kept.
                saveBookHighlights(book, listOf(bookHighlight.toDomain()), complete = false)
            }
        }
    }

    override suspend fun getPagedBooksHighlightsAuthors(
        searchQuery: String?,
        pageSize: Int
    ): LiveData<Resource<PagedData<BookAuthor>>> {
        return when (sessionProvider.connectionMode) {
            ConnectionMode.ONLINE -> {
                BookHighlightAuthorsNetworkBoundResource(pageSize, this@BookHighlightRepositoryImpl, searchQuery).build().asLiveData()
            }

            ConnectionMode.OFFLINE -> {
                // Offline, the author repository's local authors matching the query are wrapped in
                // a single PagedData with the requested page size and 0 as its second argument.
                MutableLiveData(
                    Resource.success(
                        PagedData(pageSize, 0, bookAuthorRepository.getLocalAuthors(searchQuery))
                    )
                )
            }
        }
    }

    private suspend fun saveBookHighlight(book: Book, highlight: BookHighlight, syncStatus: SyncStatus): Long {
        // Returns the id that the DAO's save gives back, or 0 with nothing stored when there is no
        // current user. book.localId must be non-null.
        val userId: Long = currentUserId() ?: return 0L

        return BookHighlightEntity.toEntity(highlight)
            .apply {
                this.userId = userId
                this.bookId = book.localId!!
                this.syncStatus = syncStatus
            }
            .let { bookHighlightDao.save(it) }
    }

    internal suspend fun updateBookHighlight(localId: Long, highlight: BookHighlight, syncStatus: SyncStatus) {
        // Does nothing when the row is missing. Server-side fields, colour, tags and the note are
        // copied onto the stored row, and the note is kept in its comment field. Offsets, book and
        // user stay as stored.
        val existing = bookHighlightDao.getBookHighlightByLocalId(localId) ?: return
        existing.apply {
            externalId = highlight.externalId
            quoteUrl = highlight.quoteUrl
            shareUrl = highlight.shareUrl
            color = highlight.color
            tags = highlight.tags
            comment = highlight.note
            quoteImageUrl = highlight.quoteImageUrl
            quoteImageWidth = highlight.quoteImageWidth
            quoteImageHeight = highlight.quoteImageHeight
            this.syncStatus = syncStatus
        }.let {
            bookHighlightDao.update(it)
        }
    }

    private suspend fun deleteBookHighlightByLocalId(localId: Long) {
        bookHighlightDao.deleteByLocalId(localId)
    }

    /**
     * Returns null when the book row is missing. A non-null searchQuery selects the DAO's search
     * variant. Every DELETED row is left out of the result.
     */
    private suspend fun getLocalHighlights(book: Book, searchQuery: String? = null): List<BookHighlight>? {
        val bookEntity = bookDao.getBookByLocalId(book.localId!!) ?: return null
        val bookId = bookEntity.bookId
        val deletedHighlights = bookHighlightDao.getBookHighlights(bookId, SyncStatus.DELETED)
        // The separately loaded DELETED rows are also excluded by entity equality, in addition to
        // the status check below.
        val highlights = if (searchQuery == null) {
            bookHighlightDao.getBookHighlights(bookId)
        } else {
            bookHighlightDao.getBookHighlights(bookId, searchQuery)
        }

        return if (deletedHighlights?.isNotEmpty() == true) {
            highlights?.filter { it.syncStatus != SyncStatus.DELETED }
                ?.filter { !deletedHighlights.contains(it) }
                ?.map { BookHighlightEntity.toDomain(it) }
        } else {
            highlights?.filter { it.syncStatus != SyncStatus.DELETED }?.map { BookHighlightEntity.toDomain(it) }
        }
    }

    private suspend fun saveBookHighlightsColor(highlightColor: BookHighlightColor): Long {
        // Upserts by user and colour and returns the row id, or -1 when there is no current user.
        // An existing row keeps its id and gets usedAt set to now.
        val userId: Long = currentUserId() ?: return -1L

        return highlightColor.toEntity()
            .apply { this.userId = userId }
            .apply {
                bookHighlightColorDao.getHighlightColor(userId, color)
                    .let { existing ->
                        if (existing == null) {
                            bookHighlightColorDao.save(this)
                        } else {
                            highlightColorId = existing.highlightColorId
                            usedAt = System.currentTimeMillis()
                            bookHighlightColorDao.update(this)
                        }
                    }
            }
            .highlightColorId
    }

    /**
     * Saves each colour as a plain insert. A null list or no current user stores nothing.
     */
    private suspend fun saveBookHighlightsColors(highlightColor: List<BookHighlightColor>?) {
        val userId: Long = currentUserId() ?: return
        highlightColor?.forEach {
            it.toEntity()
                .apply { this.userId = userId }
                .let { bookHighlightColorDao.save(it) }
        }
    }

    private suspend fun getLocalHighlightsColors(): List<BookHighlightColor> {
        val userId = currentUserId()
        // Gives an empty list, not null, when there is no current user.
        return userId?.let { bookHighlightColorDao.getHighlightsColors(it) }
            ?.map { it.toDomain() } ?: listOf()
    }

    private suspend fun saveBookHighlightsTags(highlightTag: List<BookHighlightTag>?) {
        val userId: Long = currentUserId() ?: return
        highlightTag?.forEach {
            BookHighlightTagEntity.toEntity(it)
                .apply { this.userId = userId }
                .let { bookHighlightTagDao.save(it) }
        }
    }

    private suspend fun getLocalHighlightsTags(searchQuery: String?): List<BookHighlightTag>? {
        // Gives null when there is no current user, and otherwise the full tag list or the DAO's
        // query match.
        val userId = currentUserId() ?: return null
        val tags = if (searchQuery == null) {
            bookHighlightTagDao.getHighlightsTags(userId)
        } else {
            bookHighlightTagDao.getHighlightTagByQuery(userId, searchQuery)
        }
        return tags?.map { BookHighlightTagEntity.toDomain(it) }
    }

    private fun filterBooksByCategories(
        books: ArrayList<Book>,
        request: GetBookHighlightsRequest,
        booksEntities: List<BookEntity>,
        booksData: List<BookWithData>
    ) {
        // The match depends on how BookCategory equality treats the probe built with an empty
        // name. The outer loop runs over request values, so a book matching several categories is
        // added several times.
        request.categoryIds?.let {
            if (it.isNotEmpty()) {
                for (categoryId in it) {
                    for (bookEntity in booksEntities) {
                        if (bookEntity.categories?.contains(BookCategory(categoryId, "")) == true) {
                            books.add(BookEntity.toDomain(bookEntity, booksData))
                        }
                    }
                }
            }
        }
    }

    private fun filterBooksByTags(
        books: ArrayList<Book>,
        request: GetBookHighlightsRequest,
        booksEntities: List<BookEntity>,
        booksData: List<BookWithData>
    ) {
        // Matches each requested tag against the book's tag list. A book is added once for every
        // tag it matches.
        request.tags?.let {
            if (it.isNotEmpty()) {
                for (tag in it) {
                    for (bookEntity in booksEntities) {
                        if (bookEntity.tags?.contains(tag) == true) {
                            books.add(BookEntity.toDomain(bookEntity, booksData))
                        }
                    }
                }
            }
        }
    }

    private fun filterBooksByAuthors(
        books: ArrayList<Book>,
        request: GetBookHighlightsRequest,
        booksEntities: List<BookEntity>,
        booksData: List<BookWithData>
    ) {
        request.authors?.let {
            if (it.isNotEmpty()) {
                for (author in it) {
                    for (bookEntity in booksEntities) {
                        for (bookData in booksData) {
                            // Authors are found through the BookWithData of the same bookId and
                            // compared by equality with BookAuthorEntity(name = author). A book is
                            // added once for each matching author and data entry.
                            if (bookEntity.bookId == bookData.bookEntity.bookId
                                && bookData.bookAuthorEntities?.isNotEmpty() == true
                                && bookData.bookAuthorEntities.contains(BookAuthorEntity(name = author))) {
                                books.add(BookEntity.toDomain(bookEntity, booksData))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reconciles the book's stored highlights with the given list, treating that list as the
     * complete server set for the book. Stored SUCCESS rows that equal an incoming entity are
     * updated in place, keeping their local id. Stored SUCCESS rows with no match are deleted.
     * FAIL and DELETED rows are left alone, so local changes not yet synced survive. Whatever is
     * still in the incoming list is then inserted. Example: stored SUCCESS {A, B} and incoming {A,
     * C} gives A updated, B deleted and C inserted. With complete false the list is only part of
     * the server set, and no stored row is deleted.
     */
    private suspend fun saveBookHighlights(book: Book, highlights: List<BookHighlight>, complete: Boolean = true) {
        // Returning from inside withLock leaves saveBookHighlights, and withLock releases the lock
        // on that path as well.
        mutex.withLock {
            val userId = currentUserId() ?: return
            val bookEntity = bookDao.getBookByPath(userId, book.path!!) ?: return
            val highlightsEntities = highlights.map { bookHighlight ->
                BookHighlightEntity.toEntity(bookHighlight).apply {
                    this.userId = userId
                    this.bookId = bookEntity.bookId
                    this.syncStatus = SyncStatus.SUCCESS
                }
            }.toMutableList()

            // The stored rows are read after the incoming entities are built. Only SUCCESS rows
            // are compared.
            val highlightsResult = bookHighlightDao.getBookHighlights(bookEntity.bookId)
            highlightsResult?.filter { it.syncStatus == SyncStatus.SUCCESS }?.let { existingHighlights ->
                for (existingHighlight in existingHighlights) {
                    // A stored row and an incoming entity count as the same highlight when
                    // BookHighlightEntity equality holds, not by local id.
                    val index = highlightsEntities.indexOfFirst { it == existingHighlight }

                    if (index >= 0) {
                        val remoteHighlightEntity = highlightsEntities[index]

                        existingHighlight.apply {
                            comment = remoteHighlightEntity.comment
                            color = remoteHighlightEntity.color
                            updatedAt = remoteHighlightEntity.updatedAt
                            addedAt = remoteHighlightEntity.addedAt
                            tags = remoteHighlightEntity.tags
                        }.let { bookHighlightDao.update(it) }

                        // Removing the matched entity lets it pair with at most one stored row and
                        // keeps it out of the final insert.
                        highlightsEntities.removeAt(index)
                    } else if (complete) {
                        deleteBookHighlightByLocalId(existingHighlight.highlightId)
                    }
                }
            }
            // The incoming entities still left, those that matched no stored row, are inserted in
            // one call. This call runs even when the list is empty.
            bookHighlightDao.save(highlightsEntities)
        }
    }

    /**
     * Takes the first user from getCurrentUser and serves later calls from the cache.
     */
    suspend fun currentUserId(): Long? {
        if (cachedUserId != null) return cachedUserId
        cachedUserId = userDao.getCurrentUser().firstOrNull()?.userId
        return cachedUserId
    }

    /**
     * Passes this class as the log source for each message.
     */
    private fun logEvent(message: String) {
        crashlyticsProvider.log(javaClass, message)
    }
}
