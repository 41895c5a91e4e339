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
import core.AppDispatchers
import core.BaseViewModel
import core.CrashlyticsProvider
import core.FilesProvider
import core.SessionProvider
import core.Throttler

/**
 * Screen state lives in private mutable or mediator holders, and each one is exposed through a
 * read-only LiveData getter. Coroutines run in viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
class BookViewModel(
    private val dispatchers: AppDispatchers,
    private val sessionProvider: SessionProvider,
    private val filesProvider: FilesProvider,
    private val crashlyticsProvider: CrashlyticsProvider,
    private val getUserUseCase: GetUserUseCase,
    private val getBooksUseCase: GetBooksUseCase,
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
    private val addBookBookmarkUseCase: AddBookBookmarkUseCase,
    private val getBookBookmarksUseCase: GetBookBookmarksUseCase,
    private val deleteBookBookmarkUseCase: DeleteBookBookmarkUseCase,
    private val addBookReadingTimeUseCase: AddBookReadingTimeUseCase,
    private val getBookReadingTimeUseCase: GetBookReadingTimeUseCase,
    private val syncBookReadingTimeUseCase: SyncBookReadingTimeUseCase,
    private val bookRepository: BookRepository,
    private val sendBookUseCase: SendBookUseCase,
): BaseViewModel() {

    // LiveData
    private var _initActions: MediatorLiveData<Void> = MediatorLiveData()
    // Declared as a var of type LiveData so the whole instance can be swapped for the one returned
    // by getUserUseCase.local(). The MutableLiveData here only fills the slot until then.
    private var _user: LiveData<User> = MutableLiveData()
    // MediatorLiveData lets use case results be attached with addSource and forwarded, so
    // observers keep a single stable instance.
    private var _book: MediatorLiveData<Book> = MediatorLiveData()
    private var _failedBooks: MediatorLiveData<List<Book>> = MediatorLiveData()
    private var _updateBookshelfBooks: MediatorLiveData<SingleEvent<Pair<Bookshelf, List<Book>>>> = MediatorLiveData()
    private var _updateSeriesBooks: MediatorLiveData<SingleEvent<Pair<Series, List<Book>>>> = MediatorLiveData()
    private var _bookPosition: MediatorLiveData<BookPosition> = MediatorLiveData()
    private val _userSettings: MediatorLiveData<UserSettings> = MediatorLiveData()
    private val _bookSettings: MediatorLiveData<BookSettings> = MediatorLiveData()
    // Replaced as a whole rather than posted to, like _user, so a getter read earlier keeps the
    // earlier instance.
    private var _bookHighlightSource: LiveData<Resource<BookHighlight>> = MutableLiveData()
    private val _createdBookHighlight: MediatorLiveData<SingleEvent<BookHighlight>> = MediatorLiveData()
    // Typed as ArrayList, not List, so observers receive a mutable list type.
    private val _bookHighlights: MediatorLiveData<ArrayList<BookHighlight>> = MediatorLiveData()
    // A plain MutableLiveData, because this value is set directly rather than fed from another
    // source.
    private val _deletedBookHighlight: MutableLiveData<SingleEvent<BookHighlight>> = MutableLiveData()
    private var _bookHighlightBy: MediatorLiveData<SingleEvent<BookHighlight>> = MediatorLiveData()
    private var _bookHighlightsColors: MediatorLiveData<List<BookHighlightColor>> = MediatorLiveData()
    private var _bookHighlightsTags: MediatorLiveData<List<BookHighlightTag>> = MediatorLiveData()
    private var _bookHighlightsExportFormats: MediatorLiveData<SingleEvent<List<BookHighlightExportFormat>>> = MediatorLiveData()
    private var _bookHighlightsForExport: MediatorLiveData<SingleEvent<Pair<File, BookHighlightExportFormat>>> = MediatorLiveData()
    // Swapped wholesale like _bookHighlightSource, so callers must read addBookBookmark again
    // after each swap.
    private var _addBookBookmark: LiveData<Resource<BookBookmark>> = MutableLiveData()
    private val _bookBookmarks: MediatorLiveData<ArrayList<BookBookmark>> = MediatorLiveData()
    private val _readingTime: MediatorLiveData<Int> = MediatorLiveData()
    private val _syncReadingTimes: MediatorLiveData<List<Book>> = MediatorLiveData()
    private var _deleteBook: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()
    private var _deleteLocalBook: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()
    private var _sendBook: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()
    private var _updateBook: MediatorLiveData<SingleEvent<BookResult>> = MediatorLiveData()

    // Nullable and starts as null, so callers must null-check it before observing.
    private var _getBookHighlight: LiveData<BookHighlight>? = null

    // The getters return the field as it is at the moment of access. A caller that caches the
    // result of a var-backed getter misses any later reassignment.
    val initActions: LiveData<Void> get() = _initActions
    val user: LiveData<User> get() = _user
    val book: LiveData<Book> get() = _book
    val failedBooks: LiveData<List<Book>> get() = _failedBooks
    val updateBookshelfBooks: LiveData<SingleEvent<Pair<Bookshelf, List<Book>>>> get() = _updateBookshelfBooks
    val updateSeriesBooks: LiveData<SingleEvent<Pair<Series, List<Book>>>> get() = _updateSeriesBooks
    val bookPosition: LiveData<BookPosition> get() = _bookPosition
    val userSettings: LiveData<UserSettings> get() = _userSettings
    val bookSettings: LiveData<BookSettings> get() = _bookSettings
    val bookHighlightSource: LiveData<Resource<BookHighlight>> get() = _bookHighlightSource
    val createdBookHighlight: LiveData<SingleEvent<BookHighlight>> get() = _createdBookHighlight
    val bookHighlights: LiveData<ArrayList<BookHighlight>> get() = _bookHighlights
    val deletedBookHighlight: LiveData<SingleEvent<BookHighlight>> get() = _deletedBookHighlight
    val bookHighlightBy: LiveData<SingleEvent<BookHighlight>> get() = _bookHighlightBy
    val bookHighlightsColors: LiveData<List<BookHighlightColor>> get() = _bookHighlightsColors
    val bookHighlightsTags: LiveData<List<BookHighlightTag>> get() = _bookHighlightsTags
    val bookHighlightsExportFormats: LiveData<SingleEvent<List<BookHighlightExportFormat>>> get() = _bookHighlightsExportFormats
    val bookHighlightsForExport: LiveData<SingleEvent<Pair<File, BookHighlightExportFormat>>> get() = _bookHighlightsForExport
    val addBookBookmark: LiveData<Resource<BookBookmark>> get() = _addBookBookmark
    val bookBookmarks: LiveData<ArrayList<BookBookmark>> get() = _bookBookmarks
    val readingTime: LiveData<Int> get() = _readingTime
    val syncReadingTimes: LiveData<List<Book>> get() = _syncReadingTimes
    val deleteBook: LiveData<SingleEvent<Book>> get() = _deleteBook
    val deleteLocalBook: LiveData<SingleEvent<Book>> get() = _deleteLocalBook


    companion object {
        /**
         * Typed Long to match the millisecond delay parameters of Handler and coroutine delay. In
         * that unit, 2000 is two seconds.
         */
        private const val REQUEST_POSITION_DELAY: Long = 2000
    }

    // lateinit, so reading it before the first assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var bookUseCase: LiveData<Book>
    // Same rule as bookUseCase: it must be assigned before any post or removeCallbacks on it.
    private lateinit var bookPositionHandler: Handler

    // Throttler
    private val throttler = Throttler(viewModelScope)

    init {
        // load the locally stored user off the main thread
        viewModelScope.launch(dispatchers.io) {
            // The user getter reads _user on each access. A caller that reads user before this
            // assignment runs keeps the placeholder MutableLiveData, not the instance from
            // local(). The assignment itself happens on the dispatchers.io thread.
            _user = getUserUseCase.local()
        }
    }

}
