package com.valnotra.reader.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookPosition
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.book.BookSettings
import com.valnotra.reader.domain.model.book.BookStatus
import com.valnotra.reader.domain.model.user.User
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.book.GetBookSettingsUseCase
import com.valnotra.reader.domain.usecase.book.GetBooksUseCase
import com.valnotra.reader.domain.usecase.book.bookmark.DeleteBookBookmarkUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsUseCase
import com.valnotra.reader.domain.usecase.book.position.GetBookPositionUseCase
import com.valnotra.reader.domain.usecase.book.readingtime.AddBookReadingTimeUseCase
import com.valnotra.reader.domain.usecase.book.readingtime.GetBookReadingTimeUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import kotlinx.coroutines.launch
import shared.BaseViewModel
import shared.DispatcherProvider
import shared.SessionProvider
import shared.SessionState

/**
 * Reader screen state for one book: settings, position, highlights, bookmarks and reading time.
 * The one-shot loads below detach their source after the first value they accept.
 */
class BookViewModel(
    private val dispatchers: DispatcherProvider,
    private val sessionProvider: SessionProvider,
    private val getBooksUseCase: GetBooksUseCase,
    private val getBookPositionUseCase: GetBookPositionUseCase,
    private val getBookSettingsUseCase: GetBookSettingsUseCase,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val getBookHighlightsUseCase: GetBookHighlightsUseCase,
    private val deleteBookBookmarkUseCase: DeleteBookBookmarkUseCase,
    private val addBookReadingTimeUseCase: AddBookReadingTimeUseCase,
    private val getBookReadingTimeUseCase: GetBookReadingTimeUseCase
) : BaseViewModel() {
    private val _bookSettings = MediatorLiveData<BookSettings>()
    private val _bookHighlights = MediatorLiveData<ArrayList<BookHighlight>>()
    private val _readingTime = MediatorLiveData<Int>()
    private var _user: LiveData<User> = MediatorLiveData()
    private val _userSettings = MediatorLiveData<UserSettings>()
    private var _bookPosition = MediatorLiveData<BookPosition>()
    private val _bookBookmarks = MediatorLiveData<ArrayList<BookBookmark>>()
    private val _syncReadingTimes = MediatorLiveData<List<Book>>()

    fun addBookBookmark(book: Book, bookmark: BookBookmark) {
        viewModelScope.launch(dispatchers.main) {
            runAddBookBookmark(bookmark, book)
        }
    }

    fun deleteBookBookmark(book: Book, bookmark: BookBookmark) {
        logEvent("deleteBookBookmark: $bookmark")
        viewModelScope.launch(dispatchers.io) {
            deleteBookBookmarkUseCase(book, bookmark)
        }
        // The list drops the bookmark at once, without waiting for the delete on io. Removal
        // relies on the bookmark's equals, and a null list is posted as null.
        viewModelScope.launch(dispatchers.main) {
            _bookBookmarks.postValue(_bookBookmarks.value.apply {
                this?.remove(bookmark)
            })
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the write.
     */
    fun addReadingTime(book: Book, readingTime: Int) = viewModelScope.launch(dispatchers.io) {
        addBookReadingTimeUseCase(book, readingTime)
    }

    fun requestUserSettings() = viewModelScope.launch(dispatchers.main) {
        val userSettingsLiveData = getUserSettingsUseCase()
        _userSettings.addSource(userSettingsLiveData) {
            if (it != null) {
                // Only the first non-null settings are kept; nulls leave the source attached.
                _userSettings.removeSource(userSettingsLiveData)
                _userSettings.postValue(it)
            }
        }
    }

    // Removes highlights marked as deleted first, then syncs the added ones.
    fun syncBookHighlights(book: Book, strategy: BookHighlightsSyncPreparationStrategy) {
        // Offline or any other non-ONLINE state skips the whole sync, including the added
        // highlights.
        if (sessionProvider.currentState() != SessionState.ONLINE)
            return

        val bookmarksLiveData = getBookHighlightsUseCase(book, SyncStatus.DELETED)
            .asLiveData()
        _bookHighlights.addSource(bookmarksLiveData) { highlights ->
            _bookHighlights.removeSource(bookmarksLiveData)
            // A null or empty deleted list still goes on to sync the added highlights.
            if (highlights.isNullOrEmpty()) {
                syncAddedHighlights(book, strategy)
            } else {
                highlights.forEachIndexed { index, bookHighlight ->
                    deleteBookHighlight(book, bookHighlight)
                    // Added highlights sync once, after the last deleted highlight has been passed
                    // to deleteBookHighlight.
                    if (index == highlights.size - 1) {
                        syncAddedHighlights(book, strategy)
                    }
                }
            }
        }
    }

    fun syncReadingTimes() {
        getBooksUseCase.local(BookStatus.ADDED)
            .asLiveData().run {
                _syncReadingTimes.addSource(this) { books ->
                    _syncReadingTimes.removeSource(this)
                    // A null book list syncs nothing.
                    books?.forEachIndexed { index, book ->
                        getBookReadingTimeUseCase(book, SyncStatus.FAIL)
                            .asLiveData().apply {
                                _readingTime.addSource(this) { readingTime ->
                                    _readingTime.removeSource(this)
                                    // Only positive failed reading times are resent; null or 0 is
                                    // skipped.
                                    if (readingTime != null && readingTime > 0) {
                                        viewModelScope.launch(dispatchers.main) {
                                            syncReadingTimeStep(book, readingTime, index, books)
                                        }
                                    }
                                }
                            }
                    }
                }
            }
    }

    private fun requestBookSettings(book: Book) {
        _bookSettings.apply {
            // MediatorLiveData rejects re-adding the same source with a different observer, so the
            // old registration is removed first and repeat calls do not throw.
            removeSource(_user)
            addSource(_user) {
                val bookSettingsLiveData =
                    getBookSettingsUseCase(book.localId!!).asLiveData()
                addSource(bookSettingsLiveData) { setValue(it) }
            }
        }
    }

    private fun requestBookPosition(book: Book) = viewModelScope.launch(dispatchers.main) {
        _bookPosition.addSource(getBookPositionUseCase(book)) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> response.data?.let { _bookPosition.postValue(it) }
                Resource.Status.ERROR -> {
                    // An error without data is ignored; the toast appears only when the error
                    // response carries data.
                    if (response.data == null) return@addSource
                    _errorMessage.value = SingleEvent(
                        R.string.toast_error_message_bad_position_request
                    )
                }

                else -> {}
            }
        }
    }
}
