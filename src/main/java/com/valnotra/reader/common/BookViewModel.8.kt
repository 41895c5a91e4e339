package com.valnotra.reader.common

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookHighlightExportFormat
import com.valnotra.common.model.BookPosition
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.usecase.book.bookmark.GetBookBookmarksUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsExportFormatsUseCase
import com.valnotra.reader.domain.usecase.book.highlight.GetBookHighlightsUseCase
import com.valnotra.reader.domain.usecase.book.position.GetBookPositionUseCase
import com.valnotra.reader.domain.usecase.book.readingtime.GetBookReadingTimeUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import o.BaseViewModel
import o.CrashlyticsProvider
import o.DispatcherProvider

class BookViewModel @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val crashlyticsProvider: CrashlyticsProvider,
    private val getBookPositionUseCase: GetBookPositionUseCase,
    private val getBookHighlightsUseCase: GetBookHighlightsUseCase,
    private val getBookHighlightsExportFormatsUseCase: GetBookHighlightsExportFormatsUseCase,
    private val getBookBookmarksUseCase: GetBookBookmarksUseCase,
    private val getBookReadingTimeUseCase: GetBookReadingTimeUseCase
) : BaseViewModel() {

    private var _bookPosition = MediatorLiveData<BookPosition>()

    private val _bookHighlights = MediatorLiveData<ArrayList<BookHighlight>>()

    private var _bookHighlightsExportFormats =
        MediatorLiveData<SingleEvent<List<BookHighlightExportFormat>>>()

    private val _bookBookmarks = MediatorLiveData<ArrayList<BookBookmark>>()

    private val _readingTime = MediatorLiveData<Int>()

    private fun requestLocalBookPosition(book: Book) {
        val bookPosition = _bookPosition
        bookPosition.addSource(
            getBookPositionUseCase(book.path.orEmpty()).asLiveData()
        ) { bookPosition.value = it }
    }

    /**
     * Runs on the main dispatcher because MediatorLiveData.addSource must be called on the main
     * thread.
     */
    private fun requestBookHighlights(book: Book) = viewModelScope.launch(dispatchers.main) {
        _bookHighlights.addSource(
            getBookHighlightsUseCase(book)
        ) {
            val highlights = it.data

            // Null data leaves the previous list in place instead of clearing it.
            highlights?.let { _ ->
                _bookHighlights.postValue(highlights as ArrayList<BookHighlight>)
            }
        }
    }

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
            // The source is detached on its first emission, so each call handles a single snapshot
            // of failed highlights and later database changes never start the sync again.
            _bookHighlights.removeSource(failAddedHighlightsLiveData)
            it?.let {
                // The sync work runs on the IO dispatcher and keeps this view model as context.
                viewModelScope.launch(dispatchers.io) {
                    syncAddedHighlightsWork(
                        strategy = strategy,
                        highlightsToSync = it,
                        viewModel = this@BookViewModel,
                        book = book
                    )
                }
            }
        }
    }

    private fun requestBookBookmarks(book: Book) = viewModelScope.launch(
        dispatchers.main
    ) {
        _bookBookmarks.addSource(
            getBookBookmarksUseCase(book)
        ) {
            val bookmarks = it.data

            // Copies into a new ArrayList so observers get their own list rather than the
            // source's.
            bookmarks?.let { _ ->
                _bookBookmarks.postValue(bookmarks.toCollection(ArrayList()))
            }
        }
    }

    private fun syncBookBookmarks(book: Book) {
        val deletedBookmarksLiveData =
            getBookBookmarksUseCase(
                book,
                SyncStatus.DELETED
            ).asLiveData()

        // Failed additions are synced only after the last pending deletion has been sent.
        _bookBookmarks.addSource(deletedBookmarksLiveData) { bookmarks ->
            _bookBookmarks.removeSource(deletedBookmarksLiveData)
            if (!bookmarks.isNullOrEmpty()) bookmarks.forEachIndexed { index, bm ->
                deleteBookBookmark(book, bm)
                if (index == bookmarks.size - 1) {
                    syncAddedBookmarks(book)
                }
            } else {
                // A null or empty deletion list must still sync additions, or failed additions
                // would never be retried.
                syncAddedBookmarks(book)
            }
        }
    }

    private fun syncAddedBookmarks(book: Book) {
        val failAddedBookmarksLiveData =
            getBookBookmarksUseCase(
                book,
                SyncStatus.FAIL
            ).asLiveData()

        // Detached after the first emission, like the deletion source, so each failed bookmark is
        // re-added once per sync.
        _bookBookmarks.addSource(failAddedBookmarksLiveData) { bookmarks ->
            _bookBookmarks.removeSource(failAddedBookmarksLiveData)
            bookmarks?.forEach {
                addBookBookmark(book, it)
            }
        }
    }

    private fun syncReadingTime(book: Book) {
        val failReadingTimeLiveData =
            getBookReadingTimeUseCase(
                book,
                SyncStatus.FAIL
            ).asLiveData()

        _readingTime.addSource(failReadingTimeLiveData) {
            _readingTime.removeSource(failReadingTimeLiveData)
            // A null value counts as zero. Only a positive reading time starts background work, so
            // zero or negative totals are never sent.
            if ((it ?: 0) > 0) {
                viewModelScope.launch(dispatchers.io) {
                    syncReadingTimeWork(
                        viewModel = this@BookViewModel,
                        book = book,
                        readingTime = it
                    )
                }
            }
        }
    }

    /**
     * Started on the main dispatcher for the same addSource threading rule as the other requests.
     */
    private fun requestBookHighlightsExportFormats() = viewModelScope.launch(dispatchers.main) {
        getBookHighlightsExportFormatsUseCase().run {
            _bookHighlightsExportFormats.addSource(
                this
            ) {
                // A null or loading status leaves the source attached so it keeps waiting. Success
                // and error both detach it, so each request posts exactly one event.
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
                        // On error an empty list is still posted so observers get a result,
                        // alongside the failure message.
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

    /**
     * Messages are tagged with the runtime class of this view model.
     */
    private fun logEvent(msg: String) {
        crashlyticsProvider.log(
            this::class.java,
            msg
        )
    }

    companion object
}
