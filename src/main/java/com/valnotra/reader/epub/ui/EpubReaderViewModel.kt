/*
 * Holds one EPUB reader session: loads the book off the main thread, parses its chapters once, and
 * relays taps, page turns, full-screen requests and preview images to the screen as LiveData.
 * requestBook must come first and requestBookContent only after the book has been posted, since
 * the latter reads its current value directly. The single EpubBook cached in currentBook is shared
 * by loading, progress reporting and onCleared, which closes it.
 */
package com.valnotra.reader.epub.ui

import android.graphics.PointF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.ReaderInitState
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubChapterContent
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPreviewImage
import com.valnotra.reader.epub.core.EpubReader
import com.valnotra.reader.epub.core.utils.currentProgressInPercent
import kotlinx.coroutines.launch
import app.AppDispatchers
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.epub.core.EpubCryptoProvider
import app.AutoReadProvider

open class EpubReaderViewModel(
    private val dispatchers: AppDispatchers,
    private val autoReadProvider: AutoReadProvider
) : ViewModel() {

    private val _book = MutableLiveData<EpubBook>()
    val book: LiveData<EpubBook>
        get() = _book

    /**
     * Same chapters as bookContent but as a one-shot event, while bookContent is plain state
     * replayed to new observers.
     */
    private val _bookLoaded = MutableLiveData<SingleEvent<List<EpubChapterContent>>>()
    val bookLoaded: LiveData<SingleEvent<List<EpubChapterContent>>>
        get() = _bookLoaded

    private var _initState = MediatorLiveData<SingleEvent<ReaderInitState>>()
    val initState: LiveData<SingleEvent<ReaderInitState>>
        get() = _initState

    private val _bookContent = MutableLiveData<List<EpubChapterContent>>()
    val bookContent: LiveData<List<EpubChapterContent>>
        get() = _bookContent

    private val _contentClicked = MutableLiveData<SingleEvent<PointF>>()
    val contentClicked: LiveData<SingleEvent<PointF>>
        get() = _contentClicked

    private val _fullScreenMode = MutableLiveData<SingleEvent<Boolean>>()
    val fullScreenMode: LiveData<SingleEvent<Boolean>>
        get() = _fullScreenMode

    private val _turnPage = MutableLiveData<SingleEvent<PageTurnDirection>>()
    val turnPage: LiveData<SingleEvent<PageTurnDirection>>
        get() = _turnPage

    private val _previewImage = MutableLiveData<SingleEvent<EpubPreviewImage>>()
    internal val previewImage: LiveData<SingleEvent<EpubPreviewImage>> @JvmName("getPreviewImage") get() = _previewImage

    private var currentBook: EpubBook? = null
    /**
     * Set before the coroutine starts, so repeated calls return early even while parsing runs; it
     * is never reset.
     */
    private var bookContentRequested = false

    fun requestBook(
        bookPath: String,
        cryptoProvider: EpubCryptoProvider
    ) = viewModelScope.launch(dispatchers.io) {
        // The book is built only once and reused on later requests
        val epubBook = currentBook ?: EpubReader.Builder()
            .path(bookPath)
            .crypto(cryptoProvider)
            .buildBook().also {
                currentBook = it
            }
        // postValue hands the value to the main thread later, so book.value is not yet updated
        // when this returns.
        _book.postValue(epubBook)
    }

    fun prepareInitState(state: ReaderInitState) {
        // postValue, so this may be called from any thread.
        _initState.postValue(SingleEvent(state))
    }

    fun requestBookContent() {
        if (bookContentRequested) return

        bookContentRequested = true
        viewModelScope.launch(dispatchers.io) {
            // Throws if no book has reached _book yet.
            val epubBook = _book.value!!
            val chapters = epubBook.parseChapters(this)
            _bookLoaded.postValue(SingleEvent(chapters))
            _bookContent.postValue(chapters)

            // Registered after the chapters are posted; turns a chapter and page index into a
            // percentage weighted by totalChaptersWeights.
            autoReadProvider.setProgressProvider { chapterIndex, pageIndex ->
                epubBook.chaptersContents.currentProgressInPercent(
                    EpubPosition(chapterIndex, pageIndex),
                    epubBook.totalChaptersWeights
                )
            }
        }
    }

    fun contentClicked(point: PointF) {
        // Uses setValue, so this and the next three setters must run on the main thread.
        _contentClicked.value = SingleEvent(point)
    }

    fun fullScreenMode() {
        _fullScreenMode.value = SingleEvent(true)
    }

    fun turnPage(pageTurn: PageTurnDirection) {
        _turnPage.value = SingleEvent(pageTurn)
    }

    internal fun setPreviewImage(image: EpubPreviewImage) {
        _previewImage.value = SingleEvent(image)
    }

    // The reader is gone, so the book's file is closed.
    override fun onCleared() {
        super.onCleared()
        currentBook?.close()
    }
}
