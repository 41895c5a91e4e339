package com.valnotra.reader.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookPosition
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookResult
import com.valnotra.reader.domain.model.book.ResultType
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.book.GetBookUseCase
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase
import com.valnotra.reader.domain.usecase.book.UpdateBookUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import o.BaseViewModel
import o.ConnectionState
import o.CoroutineDispatchers
import o.SessionProvider

class BookViewModel @Inject constructor(private val getBooksUseCase: GetBooksUseCase,
        private val getBookUseCase: GetBookUseCase,
        private val updateBookUseCase: UpdateBookUseCase,
        private val sessionProvider: SessionProvider, override val dispatchers: CoroutineDispatchers): BaseViewModel() {

    private var bookPositionHandler: Handler? = null

    private var _initActions: MediatorLiveData<Void?> = MediatorLiveData()
    private var _book: MediatorLiveData<Book?> = MediatorLiveData()
    private var _bookPosition: MediatorLiveData<BookPosition> = MediatorLiveData()
    private val _userSettings: MediatorLiveData<UserSettings> = MediatorLiveData()
    private val _bookHighlights: MediatorLiveData<ArrayList<BookHighlight>> = MediatorLiveData()
    private val _bookBookmarks: MediatorLiveData<ArrayList<BookBookmark>> = MediatorLiveData()
    private var _sendBook: MediatorLiveData<SingleEvent<Book>> = MediatorLiveData()
    private var _updateBook: MediatorLiveData<SingleEvent<BookResult?>> = MediatorLiveData()

    val sendBook: LiveData<SingleEvent<Book>>
        get() = _sendBook

    val updateBook: LiveData<SingleEvent<BookResult?>>
        get() = _updateBook

    fun initializeAll(book: Book) {
        requestBook(book)
        syncReadingTime(book)
        _initActions.addSource(_book) {
            // Detached first so the chain below runs only for the first book emission, not on
            // later updates.
            _initActions.removeSource(_book)

            // Falls back to the locally stored position if the remote one has not arrived in time
            Handler(Looper.getMainLooper()).also {
                bookPositionHandler = it

                it.postDelayed({
                    // The handler is never removed, so this null check is what stops the fallback
                    // once initializeWithPosition has already run.
                    if (bookPositionHandler != null) {
                        requestLocalBookPosition(book)
                    }
                }, 2000)
            }

            // Books still uploading skip the remote position request and start from an empty
            // position.
            if (book.uploading()) {
                _bookPosition.postValue(BookPosition())
                initializeWithPosition(book)
            } else {
                requestBookPosition(book)

                // Whichever position arrives first, remote or the local fallback, starts
                // initialization; initializeWithPosition detaches this source so it runs once.
                _initActions.addSource(_bookPosition) {
                    initializeWithPosition(book)
                }
            }
        }
    }

    fun initializeWithPosition(book: Book) {
        _initActions.removeSource(_bookPosition)
        bookPositionHandler = null

        requestUserSettings()
        _initActions.addSource(_userSettings) {
            _initActions.removeSource(_userSettings)
            requestBookSettings(book)
        }

        // Detached before re-adding because MediatorLiveData throws if the same source is added
        // again with a different observer.
        _initActions.removeSource(_bookHighlights)
        requestBookHighlights(book)
        _initActions.addSource(_bookHighlights) {
            _initActions.removeSource(_bookHighlights)
        }

        _initActions.removeSource(_bookBookmarks)
        requestBookBookmarks(book)
        _initActions.addSource(_bookBookmarks) {
            _initActions.removeSource(_bookBookmarks)
            // Bookmarks are synced only after the local ones have loaded, and only while online.
            if (sessionProvider.connectionState() == ConnectionState.ONLINE) {
                syncBookBookmarks(book)
            }
        }

        requestBookHighlightsColors()
    }

    fun requestFailedLocalBooks() = viewModelScope.launch(dispatchers.io) {
        val data = getBooksUseCase.local(SyncStatus.FAIL)
        viewModelScope.launch(dispatchers.main) { showFailedLocalBooks(data) }
    }

    private var bookUseCase: LiveData<Book?>? = null

    fun requestBook(book: Book) {
        val data = _book

        // On a repeat request the old value is cleared and the old source detached so a stale book
        // cannot reach observers; setting value directly requires the main thread.
        bookUseCase?.let { oldUseCase ->
            data.value = null
            data.removeSource(oldUseCase)
        }

        viewModelScope.launch(dispatchers.main) {
            val useCase = getBookUseCase.invoke(book)
            bookUseCase = useCase

            data.addSource(useCase) {
                data.postValue(it)
            }
        }
    }

    fun updateBook(oldBook: Book, newBook: Book) = viewModelScope.launch(dispatchers.main) {
        val data = updateBookUseCase.remote(newBook, toRequest(newBook))
        // Each terminal status detaches the source so one update yields one event; other statuses
        // are ignored.
        _updateBook.addSource(data) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    _updateBook.removeSource(data)
                    _updateBook.value = SingleEvent(it.data)
                }
                Resource.Status.ERROR -> {
                    _updateBook.removeSource(data)
                    // FAIL hands back the new book and RESET the old one, so the observer knows
                    // which to keep; anything else becomes an ERROR result plus an error message.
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

    fun updateLocalBook(book: Book) = viewModelScope.launch(dispatchers.io) {
        updateBookUseCase.local(book)
    }

    fun updateBookContentUnits(localId: Long, contentUnitsCount: Int) =
        viewModelScope.launch(dispatchers.io) {
            updateBookUseCase.localContentUnits(localId, contentUnitsCount)
        }
}
