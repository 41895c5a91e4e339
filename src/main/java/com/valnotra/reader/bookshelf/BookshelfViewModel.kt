/*
 * Backs the bookshelf screen by holding LiveData and paged flows for bookshelves, books, user
 * settings, downloads and the offline-mode prompt. Use cases return LiveData, which is attached to
 * a MediatorLiveData until a final response arrives; results are then posted as SingleEvent
 * values. The private list __bookshelves is the shared copy of the shelves: requestBookshelves
 * fills it, and the add, update and delete paths edit it in place, re-sort it and republish it
 * through updateBookshelves. Network-bound requests register a NetworkSource with
 * networkStateHandler, and the offline-mode timer checks that handler for unfinished work.
 */
package com.valnotra.reader.bookshelf

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSortType
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.book.BooksListType
import com.valnotra.reader.domain.model.bookshelf.AddBookshelfRequest
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.bookshelf.State
import com.valnotra.reader.domain.model.bookshelf.UpdateBookshelfRequest
import com.valnotra.reader.domain.model.request.DownloadDrmBookRequest
import com.valnotra.reader.domain.model.request.GetBooksRequest
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.usecase.book.DownloadBookUseCase
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase
import com.valnotra.reader.domain.usecase.book.SyncBooksUseCase
import com.valnotra.reader.domain.usecase.bookshelf.AddBookshelfUseCase
import com.valnotra.reader.domain.usecase.bookshelf.DeleteBookshelfUseCase
import com.valnotra.reader.domain.usecase.bookshelf.GetBookshelvesUseCase
import com.valnotra.reader.domain.usecase.bookshelf.UpdateBookshelfUseCase
import com.valnotra.reader.domain.usecase.series.SyncSeriesUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase
import o.BaseViewModel
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import core.CryptoProvider
import com.valnotra.reader.domain.session.ConnectionMode
import app.AppDispatchers
import core.FilesProvider
import o.BooksListener
import com.valnotra.reader.domain.logs.LogsProvider
import com.valnotra.reader.domain.session.SessionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class BookshelfViewModel(
    private val dispatchers: AppDispatchers,
    private val sessionProvider: SessionProvider,
    private val cryptoProvider: CryptoProvider,
    private val filesProvider: FilesProvider,
    private val crashlyticsProvider: CrashlyticsProvider,
    private val logsProvider: LogsProvider,
    private val downloadBookUseCase: DownloadBookUseCase,
    private val bookRepository: BookRepository,
    private val syncBooksUseCase: SyncBooksUseCase,
    private val syncSeriesUseCase: SyncSeriesUseCase,
    private val getBookshelvesUseCase: GetBookshelvesUseCase,
    private val getBooksUseCase: GetBooksUseCase,
    private val addBookshelfUseCase: AddBookshelfUseCase,
    private val updateBookshelfUseCase: UpdateBookshelfUseCase,
    private val deleteBookshelfUseCase: DeleteBookshelfUseCase,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    private val networkStateHandler: BookshelfNetworkStateHandler,
    private val booksDataChannel: BooksDataChannel,
) : BaseViewModel() {

    val dataMode: LiveData<ConnectionMode> get() = _dataMode
    private val _dataMode = MediatorLiveData<ConnectionMode>()
    val bookshelves: LiveData<SingleEvent<ArrayList<Bookshelf>>> get() = _bookshelves
    private val _bookshelves = MediatorLiveData<SingleEvent<ArrayList<Bookshelf>>>()
    /**
     * The mapper ignores the emitted event and reads the __bookshelves field instead, so this
     * value only changes when _bookshelves itself emits, which only requestBookshelves does; add,
     * update and delete edits show up here only after the next emission.
     */
    val cachedBookshelves: LiveData<ArrayList<Bookshelf>?> = _bookshelves.map { __bookshelves }
    val updateBookshelves: LiveData<SingleEvent<ArrayList<Bookshelf>?>> get() = _updateBookshelves
    private val _updateBookshelves = MediatorLiveData<SingleEvent<ArrayList<Bookshelf>?>>()
    /**
     * Kept as a field so updateBookshelf can reassign it on each call; the empty MutableLiveData
     * is only a starting value.
     */
    private var updateBookshelfSource: LiveData<Resource<Bookshelf>> = MutableLiveData()
    val updateBookshelf: LiveData<SingleEvent<Bookshelf>> get() = _updateBookshelf
    private val _updateBookshelf = MutableLiveData<SingleEvent<Bookshelf>>()
    val addBookshelf: LiveData<SingleEvent<Bookshelf>> get() = _addBookshelf
    private val _addBookshelf = MutableLiveData<SingleEvent<Bookshelf>>()
    val deleteBookshelf: LiveData<SingleEvent<Bookshelf>> get() = _deleteBookshelf
    private val _deleteBookshelf = MutableLiveData<SingleEvent<Bookshelf>>()
    val invalidateAll: LiveData<SingleEvent<Boolean>> get() = _invalidateAll
    private val _invalidateAll = MediatorLiveData<SingleEvent<Boolean>>()
    val userSettings: LiveData<SingleEvent<UserSettings>> get() = _userSettings
    private val _userSettings = MediatorLiveData<SingleEvent<UserSettings>>()
    val offlineModeSwitcher: LiveData<SingleEvent<Boolean>> get() = _offlineModeSwitcher
    private val _offlineModeSwitcher = MutableLiveData<SingleEvent<Boolean>>()
    val downloadingBooks: LiveData<List<Book>> get() = _downloadingBooks
    private val _downloadingBooks = MediatorLiveData<List<Book>>()

    /**
     * Null until requestBookshelves has posted its first successful result; until then, add,
     * update and delete leave the list as null.
     */
    private var __bookshelves: ArrayList<Bookshelf>? = null
    private var __userSettings: UserSettings? = null
    private var offlineModeHandler: Handler? = null

    // Sources that still have to be refreshed, collected until consumed
    private val pendingRefreshes = MutableStateFlow<Set<RefreshEvent>>(emptySet())

    /**
     * Clears networkStateHandler when the view model is created, so sources registered before this
     * view model existed don't count as pending work.
     */
    init {
        networkStateHandler.clear()
    }

    fun invalidateData() {
        _invalidateAll.postValue(SingleEvent(true))
    }

    /**
     * Each sync launches its own IO coroutine, so books and series sync run at the same time with
     * no order between them.
     */
    fun syncAll() {
        syncBooks()
        syncSeries()
    }

    /**
     * Resets [booksDataChannel] on the IO dispatcher.
     */
    fun refresh() {
        viewModelScope.launch(dispatchers.io) {
            booksDataChannel.reset()
        }
    }

    /**
     * An empty set returns early, so the StateFlow is not updated.
     */
    fun markRefreshNeeded(sources: Set<RefreshEvent>) {
        if (sources.isEmpty()) return
        // Unions the new sources into the pending set, so marking the same source twice keeps a
        // single entry.
        pendingRefreshes.update { current ->
            current + sources
        }
    }

    fun consumeRefreshEvent(): Set<RefreshEvent> {
        // Returns the collected set and clears it in one atomic step. For example, marking one
        // event and then another, then consuming, returns both; a second consume right after
        // returns an empty set.
        return pendingRefreshes.getAndUpdate { emptySet() }
    }

    /**
     * Observes the local books with DOWNLOADING status and publishes them on the main thread.
     */
    fun syncDownloadingBooks(context: Context) {
        viewModelScope.launch(dispatchers.io) {
            // The flow is turned into LiveData on the IO dispatcher, but
            // MediatorLiveData.addSource must run on the main thread, hence the nested launch on
            // dispatchers.main.
            val localDownloadingBooks = getBooksUseCase.local(BookStatus.DOWNLOADING).asLiveData()
            viewModelScope.launch(dispatchers.main) {
                _downloadingBooks.addSource(localDownloadingBooks) { books ->
                    _downloadingBooks.value = books
                }
            }
        }
    }

    /**
     * Requests the paged books of [bookshelf] with the given filter, list type and sort,
     * tracking the request as a BOOKS network source.
     */
    fun requestFilteredBooks(
        bookshelf: Bookshelf? = null,
        searchQuery: String? = null,
        filter: SearchFilters?,
        state: BooksListType? = null,
        sort: BookSortType? = null,
        booksListener: BooksListener? = null,
    ): Flow<PagingData<BookView>> {
        // Marks BOOKS as pending; the matching remove runs in the also block once the flow has
        // been assembled.
        networkStateHandler.add(NetworkSource.BOOKS)
        val getBooksRequest = GetBooksRequest(
            searchQuery = searchQuery,
            sortType = when (state) {
                // The CURRENT list type always sorts by last read time, newest first, and ignores
                // the sort argument; every other state, including null, passes sort through.
                BooksListType.CURRENT -> BookSortType.LAST_READ_AT_DESC
                else -> sort
            },
            categoryIds = filter?.categories?.map { it.categoryId },
            tags = filter?.tags?.map { it.name },
            authors = filter?.authors?.map { it.name ?: "" },
            listType = BooksListType.Companion(null).convert(state),
        )
        // Only REAL shelves get a bookshelfId; any other state, or a null bookshelf, leaves it
        // unset.
        if (bookshelf?.state == State.REAL) getBooksRequest.bookshelfId = bookshelfId(bookshelf)

        return getBooksUseCase.remote2(
            bookshelf = bookshelf,
            request = getBooksRequest,
            byListType = state,
            booksListener = booksListener,
        ).cachedIn(viewModelScope).map { pagingData ->
            pagingData
                .map { book ->
                    // Each book is handed to the data channel, where the bookshelf's state view
                    // model picks up its local copy.
                    emitBookIfLocal(book = book)
                    BookView.BookItem(book)
                }
                .insertSeparators { before, after -> addSeparatorIfNeeded(bookshelf, before, after) }
        }.also {
            networkStateHandler.remove(NetworkSource.BOOKS)
        }
    }

    /**
     * Requests the paged books of [bookshelf] with the given filter and sort.
     */
    suspend fun requestFilteredBooks(
        bookshelf: Bookshelf? = null,
        searchQuery: String? = null,
        filter: SearchFilters? = null,
        sort: BookSortType? = null,
    ): Flow<PagingData<BookView>> {
        // Unlike the overload above, this one does not register a NetworkSource and has no list
        // type, so sorting always follows sort.
        val response = getBooksUseCase.remote(
            bookshelf = bookshelf,
            request = GetBooksRequest(
                searchQuery = searchQuery,
                sortType = sort,
                categoryIds = filter?.categories?.map { it.categoryId },
                tags = filter?.tags?.map { it.name },
                authors = filter?.authors?.map { it.name ?: "" },
                bookshelfId = bookshelf?.let { bookshelfId(bookshelf = it) },
            ),
        )

        return response.map { pagingData ->
            pagingData
                .map { book ->
                    // Each book is handed to the data channel, where the bookshelf's state view
                    // model picks up its local copy.
                    emitBookIfLocal(book = book)
                    BookView.BookItem(book)
                }
                .insertSeparators { before, after -> addSeparatorIfNeeded(bookshelf, before, after) }
        }.cachedIn(viewModelScope)
    }

    fun downloadBook(context: Context, book: Book, onInitialized: (Long) -> Unit = { }) {
        viewModelScope.launch(dispatchers.io) {
            crashlyticsProvider.setCustomKey(key = "book_downloading_place", value = "Bookshelf")
            // Books whose permissions allow export are downloaded without extra data. All others,
            // including books with null permissions, go through the DRM request, built from the
            // device id, app version, a per-book serial and the user agent.
            val externalLongLinkUrl = if (book.permissions?.export == true) {
                downloadBookUseCase(book)
            } else {
                val serial = cryptoProvider.serial(book = book)
                downloadBookUseCase(
                    book,
                    DownloadDrmBookRequest(
                        sessionProvider.getDeviceId(),
                        sessionProvider.version(),
                        serial,
                        cryptoProvider.userAgent(),
                    ),
                )
            }
            // The Long returned by the download use case becomes the localId of an otherwise empty
            // Book, emitted with the BASE source type rather than the default BOOKSHELF.
            emitBookIfLocal(BooksDataChannel.SourceType.BASE, Book().apply { localId = externalLongLinkUrl })
            // The callback runs on the IO dispatcher, not the main thread.
            onInitialized(externalLongLinkUrl)
        }
    }

    fun handleDownloadedBook(context: Context, downloadId: Long) =
        viewModelScope.launch(dispatchers.io) {
            logEvent("handleDownloadedBook: $downloadId")
            // Passes the download id, the folder Uri from filesProvider and the ADDED status to
            // the download use case.
            downloadBookUseCase(downloadId, filesProvider.folderUri(context), BookStatus.ADDED)
        }

    fun addBookshelf(name: String) =
        viewModelScope.launch(dispatchers.main) {
            val addBookshelfResponse = addBookshelfUseCase(
                request = AddBookshelfRequest(
                    name = name,
                    creationToken = UUID.randomUUID().toString(),
                ),
            )

            // _bookshelves only serves as the observer host here; this callback never sets its
            // value, and results go out through updateBookshelves and addBookshelf.
            _bookshelves.addSource(addBookshelfResponse) { response ->
                val bookshelf = response.data
                // Responses are skipped while LOADING or while data is null. The first one with
                // data and any other status ends the observation, so at most one result is
                // applied.
                if (bookshelf != null && response.status != Resource.Status.LOADING) {
                    _bookshelves.removeSource(addBookshelfResponse)
                    val bookshelves = __bookshelves

                    bookshelves?.apply {
                        // contains and remove use the bookshelf's equality, so a shelf equal to
                        // one already listed is replaced and moved to the end, and then sorting
                        // puts it back in name order.
                        if (contains(bookshelf)) remove(bookshelf)
                        add(bookshelf)
                    }

                    __bookshelves?.sortBookshelves()

                    // Posted even when __bookshelves is still null, in which case observers
                    // receive a null list.
                    _updateBookshelves.postValue(SingleEvent(__bookshelves))
                    _addBookshelf.postValue(SingleEvent(bookshelf))
                }
            }
        }

    fun updateBookshelf(bookshelf: Bookshelf, name: String) =
        viewModelScope.launch(dispatchers.main) {
            updateBookshelfSource = updateBookshelfUseCase.invoke(
                bookshelf,
                UpdateBookshelfRequest(
                    name = name,
                ),
            )

            // Copied to a local value so removeSource detaches this exact source, even if a later
            // call has already reassigned updateBookshelfSource.
            val source = updateBookshelfSource
            _bookshelves.addSource(source) { response ->
                val __bookshelf = response.data
                if (__bookshelf != null && response.status != Resource.Status.LOADING) {
                    _bookshelves.removeSource(source)

                    val bookshelves = __bookshelves
                    if (bookshelves != null) {
                        // Matches by equality, not by reference. If no equal shelf is in the list,
                        // nothing is replaced, but the list is still re-sorted and republished.
                        val currentBookKshelf = bookshelves.find { it == __bookshelf }

                        if (currentBookKshelf != null) {
                            bookshelves[bookshelves.indexOf(currentBookKshelf)] = __bookshelf
                        }
                    }

                    bookshelves?.sortBookshelves()
                    __bookshelves = bookshelves

                    _updateBookshelves.postValue(SingleEvent(__bookshelves))
                    _updateBookshelf.postValue(SingleEvent(__bookshelf))
                }
            }
        }

    fun deleteBookshelf(bookshelf: Bookshelf) {
        // Deleting remotely and removing from the local list are two separate coroutines. The list
        // update on main does not wait for the use case and is applied whatever its outcome.
        viewModelScope.launch(dispatchers.io) {
            deleteBookshelfUseCase.invoke(bookshelf)
        }
        viewModelScope.launch(dispatchers.main) {
            __bookshelves?.remove(bookshelf)

            _updateBookshelves.postValue(SingleEvent(__bookshelves))
            _deleteBookshelf.postValue(SingleEvent(bookshelf))
        }
    }

    fun setDataMode(mode: ConnectionMode) {
        _dataMode.postValue(mode)
    }

    fun requestBookshelves() =
        viewModelScope.launch(dispatchers.main) {
            // Only the success path below removes BOOKSHELVES from networkStateHandler.
            networkStateHandler.add(NetworkSource.BOOKSHELVES)

            val bookshelves = getBookshelvesUseCase.remote()
            _bookshelves.addSource(bookshelves) { response ->
                if (handleResponse(response) { bookshelvesResponse ->
                        viewModelScope.launch(dispatchers.io) {
                            // Sorts a copy of the response, so the use case's list is never
                            // reordered; postValue is used because this runs on the IO dispatcher.
                            val sortedBookshelves = ArrayList(bookshelvesResponse).apply { sortBookshelves() }
                            __bookshelves = sortedBookshelves
                            _bookshelves.postValue(SingleEvent(sortedBookshelves))
                            networkStateHandler.remove(NetworkSource.BOOKSHELVES)
                        }
                    }
                ) {
                    _bookshelves.removeSource(bookshelves)
                }
            }
        }

    fun requestUserSettings() =
        viewModelScope.launch(dispatchers.main) {
            val userSettings = getUserSettingsUseCase()
            // Only the first non-null settings value is used; after that the source is removed, so
            // later changes from the use case are not observed here.
            _userSettings.addSource(userSettings) { response ->
                if (response != null) {
                    _userSettings.removeSource(userSettings)

                    _userSettings.postValue(SingleEvent(response))
                    __userSettings = response
                }
            }
        }

    fun updateUserSettings(userSettings: UserSettings) =
        viewModelScope.launch(dispatchers.io) {
            updateUserSettingsUseCase(settings = userSettings)
        }

    fun syncSeries() =
        viewModelScope.launch(dispatchers.io) {
            syncSeriesUseCase()
        }

    fun enableOfflineModeSwitcher() {
        offlineModeHandler = Handler(Looper.getMainLooper())
        // After 6000 ms on the main looper, the prompt is shown only if some network source is
        // still pending; if everything has finished by then, nothing is posted.
        offlineModeHandler?.postDelayed({
            if (!networkStateHandler.allDone()) _offlineModeSwitcher.value = SingleEvent(true)
        }, 6000L)
    }

    fun checkForOfflineModeSwitcherDisabling(success: Boolean) {
        // The switcher is hidden only when the request failed and no network sources remain; a
        // success leaves it as it is.
        if (!success && networkStateHandler.allDone()) disableOfflineModeSwitcher()
    }

    fun disableOfflineModeSwitcher() {
        // Cancels a pending delayed check from enableOfflineModeSwitcher. It uses setValue, so it
        // must be called on the main thread.
        offlineModeHandler?.removeCallbacksAndMessages(null)
        offlineModeHandler = null
        _offlineModeSwitcher.value = SingleEvent(false)
    }

    private fun syncBooks() =
        viewModelScope.launch(dispatchers.io) {
            syncBooksUseCase()
        }

    private fun bookshelfId(bookshelf: Bookshelf): Long? {
        // Only REAL shelves map to their externalId; every other state gives null, so no bookshelf
        // filter is sent.
        return when (bookshelf.state) {
            State.REAL -> bookshelf.externalId
            else -> null
        }
    }

    // Smart bookshelves only get a NoBook item when empty; real bookshelves get a NewBook item after the last book
    private fun addSeparatorIfNeeded(
        bookshelf: Bookshelf?,
        before: BookView.BookItem?,
        after: BookView.BookItem?,
    ): BookView? {
        if (bookshelf != null && bookshelf.smart == true) {
            return if (before == null && after == null) BookView.NoBookItem() else null
        }
        // Because the smart check comes first, an empty smart shelf gets NoBookItem. A non-smart
        // REAL shelf that is empty gets NewBookItem rather than NoBookItem, since after is null.
        if (bookshelf?.state == State.REAL && after == null) {
            return BookView.NewBookItem()
        }
        // Reached only for a null bookshelf or a non-REAL, non-smart one, which get NoBookItem
        // when empty and nothing otherwise.
        if (before == null && after == null) {
            return BookView.NoBookItem()
        }
        return null
    }

    private suspend fun emitBookIfLocal(
        sourceType: BooksDataChannel.SourceType = BooksDataChannel.SourceType.BOOKSHELF,
        book: Book,
    ) {
        booksDataChannel.emit(sourceType, book)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> handleResponse(resource: Resource<out T>, action: (T) -> Unit): Boolean {
        when (resource.status) {
            Resource.Status.ERROR -> _errorMessage.postValue(SingleEvent(R.string.request_failed))
            Resource.Status.SUCCESS -> action(resource.data as T)
            else -> return false
        }

        return true
    }

    private fun logEvent(message: String) {
        // The same message goes to both crashlyticsProvider and logsProvider, tagged with this
        // class.
        crashlyticsProvider.log(BookshelfViewModel::class.java, message)
        logsProvider.log(BookshelfViewModel::class.java, message)
    }
}

// Shelves are listed by name, whatever the case of its letters
private fun ArrayList<Bookshelf>.sortBookshelves() = sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
