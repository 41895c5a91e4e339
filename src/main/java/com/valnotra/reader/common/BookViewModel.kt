/*
 * Holds the reader's LiveData state for one book and its library actions, turning use-case and
 * repository results into LiveData streams and one-shot SingleEvent values for the UI. Most
 * requests run on dispatchers.main and attach the returned LiveData to a MediatorLiveData with
 * addSource. They detach it once a terminal Resource status or first value arrives, while plain
 * local writes run on dispatchers.io without reporting back. initializeAll opens a book by
 * chaining the book, position, user settings, book settings, highlights, bookmarks and colors
 * through the _initActions mediator, so that chain advances only while initActions has an active
 * observer. The highlight and bookmark lists are mutable ArrayLists edited in place and re-posted,
 * and errors surface through the inherited _errorMessage as string-resource events.
 */
package com.valnotra.reader.common

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookHighlightColor
import com.valnotra.common.model.BookHighlightExportFormat
import com.valnotra.common.model.BookHighlightTag
import com.valnotra.common.model.BookPosition
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookResult
import com.valnotra.reader.domain.model.book.BookSettings
import com.valnotra.reader.domain.model.bookshelf.Bookshelf
import com.valnotra.reader.domain.model.series.Series
import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.repository.book.BookRepository
import com.valnotra.reader.domain.usecase.book.GetBookSettingsUseCase
import com.valnotra.reader.domain.usecase.book.GetBookUseCase
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase
import com.valnotra.reader.domain.usecase.book.SendBookUseCase
import com.valnotra.reader.domain.usecase.book.UpdateBookSettingsUseCase
import com.valnotra.reader.domain.usecase.book.UpdateBookUseCase
import com.valnotra.reader.domain.usecase.book.UpdateBooksUseCase
import com.valnotra.reader.domain.usecase.book.bookmark.AddBookBookmarkUseCase
import com.valnotra.reader.domain.usecase.book.bookmark.DeleteBookBookmarkUseCase
import com.valnotra.reader.domain.usecase.book.bookmark.GetBookBookmarksUseCase
import com.valnotra.reader.domain.usecase.book.highlight.AddBookHighlightUseCase
import com.valnotra.reader.domain.usecase.book.highlight.DeleteBookHighlightUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsColorsUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsExportFormatsUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsForExportUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsTagsUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsUseCase
import com.valnotra.reader.domain.usecase.book.highlight.UpdateBookHighlightUseCase
import com.valnotra.reader.domain.usecase.book.position.GetBookPositionUseCase
import com.valnotra.reader.domain.usecase.book.position.UpdateBookPositionUseCase
import com.valnotra.reader.domain.usecase.book.readingtime.AddBookReadingTimeUseCase
import com.valnotra.reader.domain.usecase.book.readingtime.GetBookReadingTimeUseCase
import com.valnotra.reader.domain.usecase.book.readingtime.SyncBookReadingTimeUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import com.valnotra.reader.domain.usecase.user.GetUserUseCase
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.launch
import app.AppDispatchers
import o.BaseViewModel
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import core.FilesProvider
import com.valnotra.reader.domain.session.ConnectionMode
import com.valnotra.reader.domain.session.SessionProvider
import com.valnotra.reader.common.utils.Throttler
import android.os.Looper
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.ResultType
import com.valnotra.reader.domain.model.book.BookListType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNot
import android.content.Context
import androidx.lifecycle.asLiveData
import com.valnotra.reader.domain.model.book.BookStatus

class BookViewModel(
    private val dispatchers: AppDispatchers,
    private val sessionProvider: SessionProvider,
    private val filesProvider: FilesProvider,
    private val crashlyticsProvider: CrashlyticsProvider,
    private val getUserUseCase: GetUserUseCase,
    internal val getBooksUseCase: GetBooksUseCase,
    private val updateBookUseCase: UpdateBookUseCase,
    private val updateBooksUseCase: UpdateBooksUseCase,
    private val getBookUseCase: GetBookUseCase,
    private val getBookPositionUseCase: GetBookPositionUseCase,
    private val updateBookPositionUseCase: UpdateBookPositionUseCase,
    private val getBookSettingsUseCase: GetBookSettingsUseCase,
    private val updateBookSettingsUseCase: UpdateBookSettingsUseCase,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    private val addBookHighlightUseCase: AddBookHighlightUseCase,
    private val getBookHighlightUseCase: GetBookHighlightUseCase,
    private val getBookHighlightsUseCase: GetBookHighlightsUseCase,
    private val updateBookHighlightUseCase: UpdateBookHighlightUseCase,
    private val deleteBookHighlightUseCase: DeleteBookHighlightUseCase,
    private val getBookHighlightsColorsUseCase: GetBookHighlightsColorsUseCase,
    private val getBookHighlightsTagsUseCase: GetBookHighlightsTagsUseCase,
    private val getBookHighlightsExportFormatsUseCase: GetBookHighlightsExportFormatsUseCase,
    private val getBookHighlightsForExportUseCase: GetBookHighlightsForExportUseCase,
    internal val addBookBookmarkUseCase: AddBookBookmarkUseCase,
    private val getBookBookmarksUseCase: GetBookBookmarksUseCase,
    private val deleteBookBookmarkUseCase: DeleteBookBookmarkUseCase,
    private val addBookReadingTimeUseCase: AddBookReadingTimeUseCase,
    private val getBookReadingTimeUseCase: GetBookReadingTimeUseCase,
    internal val syncBookReadingTimeUseCase: SyncBookReadingTimeUseCase,
    internal val bookRepository: BookRepository,
    private val sendBookUseCase: SendBookUseCase,
): BaseViewModel() {

    // LiveData
    private var _initActions: MediatorLiveData<Void> = MediatorLiveData()
    // Replaced by the result of getUserUseCase.local() in init; requestBookSettings attaches
    // whichever instance is stored at the moment it runs.
    private var _user: LiveData<User> = MutableLiveData()
    // Fed by requestBook; initializeAll waits on its first emission before starting the rest of
    // the opening sequence.
    private var _book: MediatorLiveData<Book> = MediatorLiveData()
    internal var _failedBooks: MediatorLiveData<List<Book>> = MediatorLiveData()
    internal var _updateBookshelfBooks: MediatorLiveData<SingleEvent<Pair<Bookshelf, List<Book>>>> = MediatorLiveData()
    internal var _updateSeriesBooks: MediatorLiveData<SingleEvent<Pair<Series, List<Book>>>> = MediatorLiveData()
    private var _bookPosition: MediatorLiveData<BookPosition> = MediatorLiveData()
    private val _userSettings: MediatorLiveData<UserSettings> = MediatorLiveData()
    private val _bookSettings: MediatorLiveData<BookSettings> = MediatorLiveData()
    // Reassigned on every addBookHighlight and updateBookHighlight call, so it names the most
    // recent request's source.
    private var _bookHighlightSource: LiveData<Resource<BookHighlight>> = MutableLiveData()
    private val _createdBookHighlight: MediatorLiveData<SingleEvent<BookHighlight>> = MediatorLiveData()
    // Besides the loaded list, this mediator hosts many short-lived sources from adds, updates,
    // deletes and sync reads, and its value is a single ArrayList edited in place and re-posted.
    private val _bookHighlights: MediatorLiveData<ArrayList<BookHighlight>> = MediatorLiveData()
    private val _deletedBookHighlight: MutableLiveData<SingleEvent<BookHighlight>> = MutableLiveData()
    private var _bookHighlightBy: MediatorLiveData<SingleEvent<BookHighlight>> = MediatorLiveData()
    private var _bookHighlightsColors: MediatorLiveData<List<BookHighlightColor>> = MediatorLiveData()
    private var _bookHighlightsTags: MediatorLiveData<List<BookHighlightTag>> = MediatorLiveData()
    private var _bookHighlightsExportFormats: MediatorLiveData<SingleEvent<List<BookHighlightExportFormat>>> = MediatorLiveData()
    private var _bookHighlightsForExport: MediatorLiveData<SingleEvent<Pair<File?, BookHighlightExportFormat>>> = MediatorLiveData()
    internal var _addBookBookmark: LiveData<Resource<BookBookmark>> = MutableLiveData()
    // The bookmark list is likewise a mutable ArrayList edited in place by deleteBookBookmark, and
    // the mediator also hosts the bookmark sync sources.
    internal val _bookBookmarks: MediatorLiveData<ArrayList<BookBookmark>> = MediatorLiveData()
    // Used only as a host for reading-time sources in syncReadingTime and syncReadingTimes;
    // nothing in this class sets its value.
    private val _readingTime: MediatorLiveData<Int> = MediatorLiveData()
    internal val _syncReadingTimes: MediatorLiveData<List<Book>> = MediatorLiveData()
    private var _deleteBook: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()
    internal var _deleteLocalBook: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()
    private var _sendBook: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()
    private var _updateBook: MediatorLiveData<SingleEvent<BookResult?>> = MediatorLiveData()

    // Shared by requestBookHighlightById and requestBookHighlightByOffset: starting either lookup
    // detaches the previous one, so only the latest lookup can publish to _bookHighlightBy.
    private var _getBookHighlight: LiveData<BookHighlight>? = null

    // Nothing in this class sets a value on _initActions. Observing it only keeps the mediator
    // active, which is what makes the source chain built by initializeAll and
    // initializeWithPosition run.
    val initActions: LiveData<Void> get() = _initActions
    val user: LiveData<User> get() = _user
    val book: LiveData<Book> get() = _book
    val failedBooks: LiveData<List<Book>> get() = _failedBooks
    val updateBookshelfBooks: LiveData<SingleEvent<Pair<Bookshelf, List<Book>>>> get() = _updateBookshelfBooks
    val updateSeriesBooks: LiveData<SingleEvent<Pair<Series, List<Book>>>> get() = _updateSeriesBooks
    val bookPosition: LiveData<BookPosition> get() = _bookPosition
    val userSettings: LiveData<UserSettings> get() = _userSettings
    val bookSettings: LiveData<BookSettings> get() = _bookSettings
    // Returns the field's current object. Each highlight add or update swaps it, so a caller that
    // kept an earlier reference will not see later requests.
    val bookHighlightSource: LiveData<Resource<BookHighlight>> get() = _bookHighlightSource
    val createdBookHighlight: LiveData<SingleEvent<BookHighlight>> get() = _createdBookHighlight
    val bookHighlights: LiveData<ArrayList<BookHighlight>> get() = _bookHighlights
    val deletedBookHighlight: LiveData<SingleEvent<BookHighlight>> get() = _deletedBookHighlight
    val bookHighlightBy: LiveData<SingleEvent<BookHighlight>> get() = _bookHighlightBy
    val bookHighlightsColors: LiveData<List<BookHighlightColor>> get() = _bookHighlightsColors
    val bookHighlightsTags: LiveData<List<BookHighlightTag>> get() = _bookHighlightsTags
    val bookHighlightsExportFormats: LiveData<SingleEvent<List<BookHighlightExportFormat>>> get() = _bookHighlightsExportFormats
    val bookHighlightsForExport: LiveData<SingleEvent<Pair<File?, BookHighlightExportFormat>>> get() = _bookHighlightsForExport
    val addBookBookmark: LiveData<Resource<BookBookmark>> get() = _addBookBookmark
    val bookBookmarks: LiveData<ArrayList<BookBookmark>> get() = _bookBookmarks
    val readingTime: LiveData<Int> get() = _readingTime
    val syncReadingTimes: LiveData<List<Book>> get() = _syncReadingTimes
    val deleteBook: LiveData<SingleEvent<Book>> get() = _deleteBook
    val deleteLocalBook: LiveData<SingleEvent<Book>> get() = _deleteLocalBook


    companion object {
        private const val REQUEST_POSITION_DELAY: Long = 2000
    }

    // Null until requestBook attaches the first use case.
    private var bookUseCase: LiveData<Book?>? = null
    // Null until initializeAll sets it, and again after initializeWithPosition clears it.
    private var bookPositionHandler: Handler? = null

    // Throttler
    private val throttler = Throttler(viewModelScope)

    init {
        // load the locally stored user
        viewModelScope.launch(dispatchers.main) {
            // The user getter reads _user on each access. A caller that reads user before this
            // assignment runs keeps the placeholder MutableLiveData, not the instance from
            // local(). The assignment itself happens on the main thread.
            _user = getUserUseCase.local()
        }
    }

    val sendBook: LiveData<SingleEvent<Book>>
        get() = _sendBook

    val updateBook: LiveData<SingleEvent<BookResult?>>
        get() = _updateBook

    // The book request and the failed reading-time sync start at once, and everything else waits
    // for the first _book emission. That source is then detached, so the sequence runs once per
    // call.
    fun initializeAll(book: Book) {
        requestBook(book)
        syncReadingTime(book)
        _initActions.addSource(_book) {
            _initActions.removeSource(_book)

            // Falls back to the locally stored position if the remote one has not arrived in time
            Handler(Looper.getMainLooper()).also {
                // Storing the handler lets initializeWithPosition null the field, which is how the
                // delayed fallback learns that a position already arrived.
                bookPositionHandler = it

                // The runnable fires 2000 ms later on the main looper and checks the field, not
                // the handler it was posted on.
                it.postDelayed({
                    if (bookPositionHandler != null) {
                        requestLocalBookPosition(book)
                    }
                }, 2000)
            }

            // A book that is still uploading gets an empty BookPosition and skips the position
            // request, so initialization proceeds at once.
            if (book.uploading()) {
                _bookPosition.postValue(BookPosition())
                initializeWithPosition(book)
            } else {
                // Whichever position arrives first, remote or the local fallback, triggers
                // initializeWithPosition, which detaches _bookPosition so later position updates
                // do not repeat the setup.
                requestBookPosition(book)

                _initActions.addSource(_bookPosition) {
                    initializeWithPosition(book)
                }
            }
        }
    }

    // Loads the remaining reader state once a position is known. User settings gate book settings,
    // highlights and bookmarks are each attached for one emission, and bookmarks sync only if the
    // session is ONLINE when they arrive.
    fun initializeWithPosition(book: Book) {
        _initActions.removeSource(_bookPosition)
        // Clearing the field disarms the pending local-position fallback posted in initializeAll.
        bookPositionHandler = null

        requestUserSettings()
        _initActions.addSource(_userSettings) {
            _initActions.removeSource(_userSettings)
            requestBookSettings(book)
        }

        // Removing before adding avoids the IllegalArgumentException that
        // MediatorLiveData.addSource throws when the same source is already attached with a
        // different observer, as would happen on a repeated call; the bookmarks step below does
        // the same.
        _initActions.removeSource(_bookHighlights)
        requestBookHighlights(book)
        _initActions.addSource(_bookHighlights) {
            _initActions.removeSource(_bookHighlights)
        }

        _initActions.removeSource(_bookBookmarks)
        requestBookBookmarks(book)
        _initActions.addSource(_bookBookmarks) {
            _initActions.removeSource(_bookBookmarks)
            if (sessionProvider.connectionMode == ConnectionMode.ONLINE) {
                syncBookBookmarks(book)
            }
        }

        requestBookHighlightsColors()
    }

    // Reads books whose sync status is FAIL on io, then switches to main to hand the list and this
    // view model to BookViewModelRequestFailedLocalBooksLambda.
    fun requestFailedLocalBooks() = viewModelScope.launch(dispatchers.io) {
        val data = getBooksUseCase.local(SyncStatus.FAIL)
        viewModelScope.launch(dispatchers.main) { BookViewModelRequestFailedLocalBooksLambda(this@BookViewModel, data)() }
    }

    // On every call except the first, the previous use case's LiveData is detached and the value
    // reset to null before the new one is attached. Observers therefore see null in between and
    // nothing further from the old source.
    fun requestBook(book: Book) {
        val data = _book

        bookUseCase?.let { oldUseCase ->
            data.value = null
            data.removeSource(oldUseCase)
        }

        viewModelScope.launch(dispatchers.main) {
            val useCase = getBookUseCase.invoke(book)
            bookUseCase = useCase

            // Each emission is re-posted as is, including null.
            data.addSource(useCase) {
                data.postValue(it)
            }
        }
    }

    // SUCCESS publishes the response data, ERROR publishes a repaired or fallback result, and
    // other statuses keep the source attached.
    fun updateBook(oldBook: Book, newBook: Book) = viewModelScope.launch(dispatchers.main) {
        val data = updateBookUseCase.remote(newBook, newBook.toRequest())
        _updateBook.addSource(data) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    _updateBook.removeSource(data)
                    _updateBook.value = SingleEvent(it.data)
                }
                Resource.Status.ERROR -> {
                    _updateBook.removeSource(data)
                    // Example: an ERROR whose data.result is RESET yields that BookResult with
                    // book set back to oldBook, and FAIL sets it to newBook. An ERROR with null
                    // data or any other result type posts request_failed and publishes a fresh
                    // BookResult of type ERROR.
                    val result: BookResult? = when (it.data?.result) {
                        ResultType.FAIL -> it.data?.apply { book = newBook }
                        ResultType.RESET -> it.data?.apply { book = oldBook }
                        else -> null
                    }
                    _updateBook.value = SingleEvent(result ?: run {
                        _errorMessage.postValue(SingleEvent(R.string.request_failed))
                        BookResult(result = ResultType.ERROR)
                    })
                }
                else -> {}
            }
        }
    }

    // Fire-and-forget local writes on io, as are the two methods below: no LiveData reports
    // completion or failure.
    fun updateLocalBook(book: Book) = viewModelScope.launch(dispatchers.io) {
        updateBookUseCase.local(book)
    }

    fun updateBookContentUnits(localId: Long, contentUnitsCount: Int) =
        viewModelScope.launch(dispatchers.io) {
            updateBookUseCase.localContentUnits(localId, contentUnitsCount)
        }

    fun updateBookListTypes(
        localId: Long,
        listTypes: List<BookListType>,
    ) = viewModelScope.launch(dispatchers.io) {
        updateBookUseCase.localListTypes(localId, listTypes)
    }

    // The use case runs on io, and its result is then handed on main to
    // observeBookshelfBooksUpdate with the original shelf and list. The series overload below does
    // the same through observeSeriesBooksUpdate.
    fun updateBooks(bookshelf: Bookshelf, books: List<Book>) = viewModelScope.launch(dispatchers.io) {
        val data = updateBooksUseCase.invoke(bookshelf, books)
        viewModelScope.launch(dispatchers.main) {
            observeBookshelfBooksUpdate(data, bookshelf, books)
        }
    }

    fun updateBooks(series: Series, books: List<Book>) = viewModelScope.launch(dispatchers.io) {
        val data = updateBooksUseCase.invoke(series, books)
        viewModelScope.launch(dispatchers.main) {
            observeSeriesBooksUpdate(data, series, books)
        }
    }

    // Marks the stored row deleted, then publishes a placeholder Book that carries only the
    // external id. Observers of deleteLocalBook must therefore match on that id, not on the whole
    // object; the download-id variant below works the same way.
    fun markBookAsDeletedByExternalId(externalId: Long) = viewModelScope.launch(dispatchers.main) {
        bookRepository.markBookAsDeletedLocallyByExternalId(externalId)
        val book = Book().apply {
            this.externalId = externalId
        }
        _deleteLocalBook.value = SingleEvent(book)
    }

    fun markBookAsDeletedByDownloadId(downloadId: Long) = viewModelScope.launch(dispatchers.main) {
        bookRepository.markBookAsDeletedLocallyByDownloadId(downloadId)
        val book = Book().apply {
            this.downloadId = downloadId
        }
        _deleteLocalBook.value = SingleEvent(book)
    }

    // Only the _deleteBook event waits for the repository flow. The file deletion and download
    // cancellation below run on the calling thread without waiting for it, and the result of
    // File.delete is not checked.
    fun deleteBookRemotely(book: Book) {
        viewModelScope.launch(dispatchers.main) {
            val changes = bookRepository.deleteBook(book)
            // The event is published only once the deletion flow has completed.
            changes.filterNot { it == null }.collect()
            _deleteBook.value = SingleEvent(book)
        }
        book.path?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
        // Cancelling needs both an external id and a download tracker from the session; if either
        // is missing, this step is skipped.
        book.externalId?.let {
            sessionProvider.downloadTracker?.cancelDownload(it)
        }
    }

    fun deleteBookByDownloadId(downloadId: Long) = viewModelScope.launch(dispatchers.main) {
        bookRepository.deleteBookByDownloadId(downloadId)
        // Only the download id is known here, so report a placeholder book carrying it
        val book = Book()
        book.downloadId = downloadId
        _deleteLocalBook.value = SingleEvent(book)
    }

    // externalId!! throws inside the coroutine when the id is null, so in that case nothing is
    // deleted and no event is published.
    fun deleteBookByExternalId(book: Book) = viewModelScope.launch(dispatchers.main) {
        bookRepository.deleteBookByExternalId(book.externalId!!.toLong())
        _deleteLocalBook.value = SingleEvent(book)
    }

    // Delegates the whole removal to BookViewModelRemoveBookFromDeviceLambda on main.
    fun removeBookFromDevice(book: Book) = viewModelScope.launch(dispatchers.main) {
        BookViewModelRemoveBookFromDeviceLambda(book, this@BookViewModel)()
    }

    // On SUCCESS the event carries the book argument, not anything from the response. ERROR only
    // posts a toast message, so sendBook observers hear nothing on failure, and other statuses
    // keep the source attached.
    fun sendBook(book: Book) =
        viewModelScope.launch(dispatchers.main) {
            val data = sendBookUseCase.invoke(book)
            _sendBook.addSource(data) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        _sendBook.removeSource(data)
                        _sendBook.value = SingleEvent(book)
                    }

                    Resource.Status.ERROR -> {
                        _sendBook.removeSource(data)
                        _errorMessage.postValue(
                            SingleEvent(
                                R.string.toast_error_message_book_sending_request,
                            ),
                        )
                    }

                    else -> {}
                }
            }
        }

    // Position writes go through the Throttler instead of being launched directly; this is the
    // only use of throttler in the class.
    fun updateBookPosition(book: Book, position: BookPosition) {
        throttler.post {
            updateBookPositionUseCase.invoke(book, position)
        }
    }

    // Like the local book writes, the user and book settings saves run on io and report nothing
    // back.
    fun updateUserSettings(settings: UserSettings) = viewModelScope.launch(dispatchers.io) {
        updateUserSettingsUseCase.invoke(settings)
    }

    fun updateBookSettings(settings: BookSettings) = viewModelScope.launch(dispatchers.io) {
        updateBookSettingsUseCase.invoke(settings)
    }

    // Detaches the previous add source before installing the new one, so only the newest add keeps
    // feeding _bookHighlights. Emissions with null data are ignored entirely, whatever their
    // status.
    fun addBookHighlight(book: Book, highlight: BookHighlight, skipOnFailure: Boolean, creationMode: HighlightCreationMode) = viewModelScope.launch(dispatchers.main) {
        _bookHighlights.removeSource(_bookHighlightSource)
        val source = addBookHighlightUseCase(book, highlight, highlight.toRequest(book.externalId))
        _bookHighlightSource = source

        _bookHighlights.addSource(_bookHighlightSource) { resource ->
            resource.data?.let { data ->
                if (resource.status == Resource.Status.LOADING) {
                    // no-op
                } else {
                    _bookHighlights.removeSource(source)
                    // Only non-LOADING statuses detach the source, and only USER-created
                    // highlights produce a createdBookHighlight event.
                    if (HighlightCreationMode.USER == creationMode) {
                        _createdBookHighlight.postValue(SingleEvent(data))
                    }
                }

                // skipOnFailure keeps an ERROR result out of the list, but a copy added during an
                // earlier LOADING emission remains.
                if (skipOnFailure && resource.status == Resource.Status.ERROR) {
                    // no-op
                } else {
                    // Equality decides the match. With [A, B, C] and an emission equal to B, B is
                    // removed and the new copy appended, giving [A, C, B'], while a new highlight
                    // D gives [A, B, C, D].
                    val highlights = _bookHighlights.value ?: arrayListOf()
                    if (highlights.contains(data)) {
                        highlights.remove(data)
                    }
                    highlights.add(data)
                    _bookHighlights.postValue(highlights)
                }
            }
        }
    }

    // The source is attached without detaching earlier ones. On SUCCESS or ERROR, the first list
    // element equal to the returned highlight is replaced at its own index, so order is kept; with
    // no equal element the list stays as it was.
    fun updateBookHighlight(book: Book, bookHighlight: BookHighlight) = viewModelScope.launch(dispatchers.main) {
        logEvent("updateBookHighlight. bookHighlight = $bookHighlight")

        val source = updateBookHighlightUseCase(book, bookHighlight, bookHighlight.toUpdateRequest())
        _bookHighlightSource = source

        _bookHighlights.addSource(_bookHighlightSource) { resource ->
            val data = resource.data
            when (resource.status) {
                Resource.Status.SUCCESS,
                Resource.Status.ERROR -> {
                    _bookHighlights.removeSource(source)
                    data?.let { updatedBookHighlight ->
                        _bookHighlights.value?.firstOrNull { it == updatedBookHighlight }?.let { bookHighlight ->
                            _bookHighlights.value?.let { list ->
                                list[list.indexOf(bookHighlight)] = updatedBookHighlight
                            }
                        }
                    }
                    // Reassigning the same list notifies observers, because the element was
                    // replaced in place and no new list was set.
                    _bookHighlights.value = _bookHighlights.value
                }
                else -> {}
            }
        }
    }

    // The highlight leaves the in-memory list immediately, before the use case finishes. The
    // deletedBookHighlight event follows the response's first emission, whatever its status.
    fun deleteBookHighlight(book: Book, highlight: BookHighlight) = viewModelScope.launch(dispatchers.main) {
        logEvent("deleteBookHighlight: $highlight. [dataMode = ${sessionProvider.connectionMode}]")

        val response = deleteBookHighlightUseCase(book, highlight)
        _bookHighlights.addSource(response) {
            _bookHighlights.removeSource(response)
            _deletedBookHighlight.postValue(SingleEvent(highlight))
        }
        // If no list has been loaded, apply is skipped and null is posted.
        _bookHighlights.postValue(_bookHighlights.value?.apply { remove(highlight) })
    }

    // Only a non-null first emission produces an event; a null one detaches the source silently.
    fun requestBookHighlightById(highlightId: Long) = viewModelScope.launch(dispatchers.main) {
        logEvent("requestBookHighlightById. highlightId = $highlightId. [dataMode = ${sessionProvider.connectionMode}]")
        _getBookHighlight?.let { _bookHighlightBy.removeSource(it) }
        _getBookHighlight = getBookHighlightUseCase(highlightId)
        _bookHighlightBy.addSource(_getBookHighlight!!) {
            _bookHighlightBy.removeSource(_getBookHighlight!!)
            it?.let { highlight ->
                _bookHighlightBy.postValue(SingleEvent(highlight))
            }
        }
    }

    fun requestBookHighlightByOffset(book: Book, bookHighlight: BookHighlight) = viewModelScope.launch(dispatchers.main) {
        val dataMode = sessionProvider.connectionMode
        logEvent("requestBookHighlightByOffset. bookHighlight = $bookHighlight. [dataMode = $dataMode]")
        _getBookHighlight?.let { _bookHighlightBy.removeSource(it) }
        _getBookHighlight = getBookHighlightUseCase(book, bookHighlight)
        // Only the first emission of the source is delivered
        _bookHighlightBy.addSource(_getBookHighlight!!) { highlight ->
            _bookHighlightBy.removeSource(_getBookHighlight!!)
            highlight?.let { _bookHighlightBy.postValue(SingleEvent(highlight)) }
        }
    }

    // The local source is never detached, so later changes to stored colors keep reaching
    // _bookHighlightsColors. The cast requires the use case to deliver an ArrayList.
    fun requestLocalBookHighlightsColors() = viewModelScope.launch(dispatchers.main) {
        _bookHighlightsColors.addSource(getBookHighlightsColorsUseCase.local()) { colors -> _bookHighlightsColors.postValue(colors as ArrayList<BookHighlightColor>) }
    }

    // Waits for a SUCCESS or ERROR that carries data. An ERROR with cached colors is still
    // published, while a result with null data leaves the source attached.
    fun requestBookHighlightsColors() = viewModelScope.launch(dispatchers.main) {
        getBookHighlightsColorsUseCase.remote().let { liveData ->
            _bookHighlightsColors.addSource(liveData) { resource ->
                val colors = resource.data
                if (colors != null && (resource.status == Resource.Status.SUCCESS || resource.status == Resource.Status.ERROR)) {
                    _bookHighlightsColors.removeSource(liveData)
                    _bookHighlightsColors.postValue(colors as ArrayList<BookHighlightColor>)
                }
            }
        }
    }

    // Follows the same terminal-status rule as the colors request; searchQuery is passed through
    // unchanged and is null by default.
    fun requestBookHighlightsTags(searchQuery: String? = null) = viewModelScope.launch(dispatchers.main) {
        getBookHighlightsTagsUseCase(searchQuery).let { liveData ->
            _bookHighlightsTags.addSource(liveData) { resource ->
                val tags = resource.data
                if (tags != null && (resource.status == Resource.Status.SUCCESS || resource.status == Resource.Status.ERROR)) {
                    _bookHighlightsTags.removeSource(liveData)
                    _bookHighlightsTags.postValue(tags as ArrayList<BookHighlightTag>)
                }
            }
        }
    }

    // A null lastSyncedAt skips the request and replies at once with an empty format list and an
    // error message, so the export UI still gets an answer.
    fun attemptBookHighlightsExportFormatsRequest(lastSyncedAt: Long?) {
        if (lastSyncedAt != null) {
            requestBookHighlightsExportFormats()
            return
        }
        _bookHighlightsExportFormats.postValue(SingleEvent(emptyList()))
        _errorMessage.postValue(SingleEvent(R.string.highlights_export_formats_error))
    }

    // The export directory comes from filesProvider for the given context. SUCCESS pairs the file,
    // which may be null, with the chosen format so the observer knows which export it got; ERROR
    // only posts request_failed and sends no export event.
    fun requestBookHighlightsForExport(
        context: Context,
        book: Book,
        highlightExportFormat: BookHighlightExportFormat,
    ) = viewModelScope.launch(dispatchers.main) {
        val exportDirectoryPath = filesProvider.exportPath(context)
        getBookHighlightsForExportUseCase(book, highlightExportFormat, exportDirectoryPath).let { liveData ->
            _bookHighlightsForExport.addSource(liveData) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            _bookHighlightsForExport.removeSource(liveData)
                            _bookHighlightsForExport.postValue(SingleEvent(Pair(resource.data, highlightExportFormat)))
                        }
                        Resource.Status.ERROR -> {
                            _bookHighlightsForExport.removeSource(liveData)
                            _errorMessage.postValue(SingleEvent(R.string.request_failed))
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    // Delegates to BookViewModelAddBookBookmarkLambda on main; syncAddedBookmarks reuses this
    // method to re-send failed bookmarks.
    fun addBookBookmark(book: Book, bookmark: BookBookmark) {
        viewModelScope.launch(dispatchers.main) {
            BookViewModelAddBookBookmarkLambda(bookmark, book, this@BookViewModel)()
        }
    }

    // The stored deletion on io and the in-memory removal on main are separate coroutines, so the
    // list updates without waiting for the deletion. If no list is loaded, null is posted.
    fun deleteBookBookmark(book: Book, bookmark: BookBookmark) {
        logEvent("deleteBookBookmark: $bookmark")
        viewModelScope.launch(dispatchers.io) {
            deleteBookBookmarkUseCase(book, bookmark)
        }
        viewModelScope.launch(dispatchers.main) {
            _bookBookmarks.postValue(_bookBookmarks.value.apply {
                this?.remove(bookmark)
            })
        }
    }

    fun addReadingTime(book: Book, readingTime: Int) = viewModelScope.launch(dispatchers.io) {
        addBookReadingTimeUseCase(book, readingTime)
    }

    // Null emissions keep waiting. The first non-null settings detach the source, which is what
    // lets initializeWithPosition move on to book settings.
    fun requestUserSettings() = viewModelScope.launch(dispatchers.main) {
        val userSettingsLiveData = getUserSettingsUseCase()
        _userSettings.addSource(userSettingsLiveData) {
            if (it != null) {
                _userSettings.removeSource(userSettingsLiveData)
                _userSettings.postValue(it)
            }
        }
    }

    // Removes highlights marked as deleted first, then syncs the added ones.
    fun syncBookHighlights(book: Book, strategy: BookHighlightsSyncPreparationStrategy) {
        if (sessionProvider.connectionMode != ConnectionMode.ONLINE)
            return

        // Only the first emission of the DELETED-status highlights is used.
        val bookmarksLiveData = getBookHighlightsUseCase(book, SyncStatus.DELETED)
            .asLiveData()
        _bookHighlights.addSource(bookmarksLiveData) { highlights ->
            _bookHighlights.removeSource(bookmarksLiveData)
            if (highlights.isNullOrEmpty()) {
                syncAddedHighlights(book, strategy)
            } else {
                // Each pending deletion goes through deleteBookHighlight, which also drops it from
                // the in-memory list. Those calls only launch coroutines, so syncAddedHighlights
                // starts once the last deletion has been launched, not completed; with three
                // entries it runs right after the call at index 2.
                highlights.forEachIndexed { index, bookHighlight ->
                    deleteBookHighlight(book, bookHighlight)
                    if (index == highlights.size - 1) {
                        syncAddedHighlights(book, strategy)
                    }
                }
            }
        }
    }

    // Loads books with ADDED status once, then reads each book's failed reading time once. Only a
    // positive value reaches the four-argument syncReadingTimes, which also gets the book's index
    // and the whole list. The chain needs active observers on syncReadingTimes and readingTime,
    // since mediators only observe their sources while active.
    fun syncReadingTimes() {
        getBooksUseCase.local(BookStatus.ADDED)
            .asLiveData().run {
                _syncReadingTimes.addSource(this) { books ->
                    _syncReadingTimes.removeSource(this)
                    books?.forEachIndexed { index, book ->
                        getBookReadingTimeUseCase(book, SyncStatus.FAIL)
                            .asLiveData().apply {
                                _readingTime.addSource(this) { readingTime ->
                                    _readingTime.removeSource(this)
                                    if (readingTime != null && readingTime > 0) {
                                        viewModelScope.launch(dispatchers.main) {
                                            syncReadingTimes(book, readingTime, index, books)
                                        }
                                    }
                                }
                            }
                    }
                }
            }
    }

    // Each _user emission adds a fresh asLiveData source whose values go straight into
    // _bookSettings, and earlier settings sources stay attached. Removing _user first allows
    // repeated calls without a duplicate-source exception, and localId!! throws on emission when
    // the id is null.
    private fun requestBookSettings(book: Book) {
        _bookSettings.apply {
            removeSource(_user)
            addSource(_user) {
                val bookSettingsLiveData =
                    getBookSettingsUseCase(book.localId!!).asLiveData()
                addSource(bookSettingsLiveData) { setValue(it) }
            }
        }
    }

    // The position source stays attached, so later SUCCESS values keep updating _bookPosition. An
    // ERROR with null data is ignored, and an ERROR with data shows a toast but does not publish
    // that data.
    private fun requestBookPosition(book: Book) = viewModelScope.launch(dispatchers.main) {
        _bookPosition.addSource(getBookPositionUseCase(book)) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> response.data?.let { _bookPosition.postValue(it) }
                Resource.Status.ERROR -> {
                    if (response.data == null) return@addSource
                    _errorMessage.value = SingleEvent(
                        R.string.toast_error_message_bad_position_request
                    )
                }

                else -> {}
            }
        }
    }

    // Reads the position stored for the book's path and never detaches the source; it is reached
    // only from the delayed fallback in initializeAll.
    private fun requestLocalBookPosition(book: Book) {
        val bookPosition = _bookPosition
        bookPosition.addSource(
            getBookPositionUseCase(book.path.orEmpty()).asLiveData()
        ) { bookPosition.value = it }
    }

    // This source stays attached: each emission with data replaces the whole highlight list, which
    // must be an ArrayList for the cast to succeed.
    private fun requestBookHighlights(book: Book) = viewModelScope.launch(dispatchers.main) {
        _bookHighlights.addSource(
            getBookHighlightsUseCase(book)
        ) {
            val highlights = it.data

            highlights?.let { _ ->
                _bookHighlights.postValue(highlights as ArrayList<BookHighlight>)
            }
        }
    }

    // Takes the first emission of FAIL-status highlights and, when it is non-null, hands it with
    // the strategy to BookViewModelSyncAddedHighlightsLambda on io.
    private fun syncAddedHighlights(
        book: Book,
        strategy: BookHighlightsSyncPreparationStrategy
    ) {
        val failAddedHighlightsLiveData =
            getBookHighlightsUseCase(
                book,
                SyncStatus.FAIL
            ).asLiveData()

        _bookHighlights.addSource(failAddedHighlightsLiveData) {
            _bookHighlights.removeSource(failAddedHighlightsLiveData)
            it?.let {
                viewModelScope.launch(dispatchers.io) {
                    BookViewModelSyncAddedHighlightsLambda(strategy, it, this@BookViewModel, book)()
                }
            }
        }
    }

    // Copying into a new ArrayList gives _bookBookmarks a list it can edit in place, as
    // deleteBookBookmark does, without touching the use case's list. The source stays attached.
    private fun requestBookBookmarks(book: Book) = viewModelScope.launch(
        dispatchers.main
    ) {
        _bookBookmarks.addSource(
            getBookBookmarksUseCase(book)
        ) {
            val bookmarks = it.data

            bookmarks?.let { _ ->
                _bookBookmarks.postValue(bookmarks.toCollection(ArrayList()))
            }
        }
    }

    // DELETED-status bookmarks are read once; a null or empty result goes straight to the failed
    // additions.
    private fun syncBookBookmarks(book: Book) {
        val deletedBookmarksLiveData =
            getBookBookmarksUseCase(
                book,
                SyncStatus.DELETED
            ).asLiveData()

        // Failed additions are synced only after the last pending deletion has been sent.
        _bookBookmarks.addSource(deletedBookmarksLiveData) { bookmarks ->
            _bookBookmarks.removeSource(deletedBookmarksLiveData)
            // With two pending deletions, deleteBookBookmark runs for index 0 and index 1, and
            // syncAddedBookmarks follows the second call.
            if (!bookmarks.isNullOrEmpty()) bookmarks.forEachIndexed { index, bm ->
                deleteBookBookmark(book, bm)
                if (index == bookmarks.size - 1) {
                    syncAddedBookmarks(book)
                }
            } else {
                syncAddedBookmarks(book)
            }
        }
    }

    // Every FAIL-status bookmark from the first emission is re-sent through addBookBookmark, one
    // call each.
    private fun syncAddedBookmarks(book: Book) {
        val failAddedBookmarksLiveData =
            getBookBookmarksUseCase(
                book,
                SyncStatus.FAIL
            ).asLiveData()

        _bookBookmarks.addSource(failAddedBookmarksLiveData) { bookmarks ->
            _bookBookmarks.removeSource(failAddedBookmarksLiveData)
            bookmarks?.forEach {
                addBookBookmark(book, it)
            }
        }
    }

    // Reads the unsynced reading time once. A null or zero value stops here, while a positive
    // amount such as 45 goes to the two-argument syncReadingTime on io.
    private fun syncReadingTime(book: Book) {
        val failReadingTimeLiveData =
            getBookReadingTimeUseCase(
                book,
                SyncStatus.FAIL
            ).asLiveData()

        _readingTime.addSource(failReadingTimeLiveData) {
            _readingTime.removeSource(failReadingTimeLiveData)
            if ((it ?: 0) > 0) {
                viewModelScope.launch(dispatchers.io) {
                    syncReadingTime(book, it)
                }
            }
        }
    }

    // Inside run, this is the use case's LiveData, which is why removeSource(this) detaches the
    // right source. SUCCESS maps null data to an empty list and ERROR posts an empty list plus
    // request_failed, so observers get one reply; a null resource or LOADING is ignored.
    private fun requestBookHighlightsExportFormats() = viewModelScope.launch(dispatchers.main) {
        getBookHighlightsExportFormatsUseCase().run {
            _bookHighlightsExportFormats.addSource(
                this
            ) {
                when (it?.status) {
                    Resource.Status.SUCCESS -> {
                        _bookHighlightsExportFormats.removeSource(
                            this
                        )
                        _bookHighlightsExportFormats.postValue(
                            SingleEvent(
                                it.data ?: listOf()
                            )
                        )
                    }
                    Resource.Status.ERROR -> {
                        _bookHighlightsExportFormats.removeSource(
                            this
                        )
                        _bookHighlightsExportFormats.postValue(
                            SingleEvent(
                                listOf()
                            )
                        )
                        _errorMessage.postValue(
                            SingleEvent(
                                R.string.request_failed
                            )
                        )
                    }
                    else -> {
                        // No-op
                    }
                }
            }
        }
    }

    // Tags each message with the runtime class of this view model before passing it to
    // crashlyticsProvider.
    private fun logEvent(msg: String) {
        crashlyticsProvider.log(
            this::class.java,
            msg
        )
    }
}
