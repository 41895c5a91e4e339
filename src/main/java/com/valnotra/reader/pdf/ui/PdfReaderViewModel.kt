/*
 * Holds the PDF reader screen's state for its observers: the opened document, a separate
 * highlights document, the reading position, the reader settings and a table of contents built
 * from the document outline. A single ReaderState object is stored in state and posted to
 * readerState by prepare, then mutated in place by the change* setters. Each real change
 * republishes it to readerState and unsavedReaderState, while updateSettings emits it on
 * toUpdateReaderState. Highlights and bookmarks live in lists owned by the view model and shared
 * by reference with that state. The change* setters do nothing until prepare(state, position) has
 * set state.
 */
package com.valnotra.reader.pdf.ui

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.ReaderInitState
import com.valnotra.common.model.TapZones
import com.valnotra.common.model.TocItem
import com.valnotra.common.utils.SingleEvent
import com.radaee.pdf.Document
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.AppDispatchers
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookOrientationMode
import com.valnotra.common.model.BookViewDirection
import com.valnotra.common.model.BookViewMode
import com.valnotra.reader.domain.model.book.BookColumnMode
import com.valnotra.reader.pdf.ui.models.Bookmark
import com.valnotra.reader.pdf.ui.models.Highlight
import com.valnotra.reader.pdf.ui.models.PdfVolumeKeysMode
import com.valnotra.reader.pdf.ui.models.ReaderPosition
import com.valnotra.reader.pdf.ui.models.ReaderState
import o.PdfTocItem
import o.ThemeConfiguration

class PdfReaderViewModel(private val dispatchers: AppDispatchers) : ViewModel() {

    private var state: ReaderState? = null

    private var _initState: MediatorLiveData<SingleEvent<ReaderInitState>> = MediatorLiveData()
    val initState: LiveData<SingleEvent<ReaderInitState>>
        get() = _initState

    // Reader state changed by the user in the reader.
    protected val _unsavedReaderState = MutableLiveData<ReaderState>()
    val unsavedReaderState: LiveData<ReaderState>
        get() = _unsavedReaderState


    private val _toUpdateReaderState = MutableSharedFlow<ReaderState>()
    val toUpdateReaderState: SharedFlow<ReaderState> = _toUpdateReaderState.asSharedFlow()

    private val _document = MutableLiveData<Document>()
    val document: LiveData<Document>
        get() = _document

    private val _highlightsDocument = MutableLiveData<Document>()
    val highlightsDocument: LiveData<Document>
        get() = _highlightsDocument

    private val _readerPosition = MutableLiveData<ReaderPosition>()
    val readerPosition: LiveData<ReaderPosition>
        get() = _readerPosition

    /**
     * Throws if no position has been set yet; because postValue delivers on the main thread later,
     * a read right after prepare or changePosition may still return the previous position.
     */
    fun readerPosition(): ReaderPosition =
        _readerPosition.value!!

    private val _readerState = MutableLiveData<ReaderState>()
    val readerState: LiveData<ReaderState>
        get() = _readerState

    fun currentReaderState(): ReaderState? = state

    private var currentHighlights: ArrayList<Highlight> = ArrayList()

    private var currentBookmarks: ArrayList<Bookmark> = ArrayList()


    fun prepare(document: Document) {
        _document.postValue(document)
    }

    fun prepareHighlightsDocument(document: Document) {
        _highlightsDocument.postValue(document)
    }

    fun prepare(state: ReaderState, position: ReaderPosition) {
        _readerPosition.postValue(position)
        // The state is handed the view model's own lists, so later updateHighlights and
        // updateBookmarks calls change the very list objects this state holds.
        state.bookmarks = currentBookmarks
        state.highlights = currentHighlights
        this.state = state
        _readerState.postValue(state)
    }

    fun prepareInitState(readerInitState: ReaderInitState) {
        _initState.postValue(SingleEvent(readerInitState))
    }

    fun updateSettings() {
        val state = this.state
        if (state != null) {
            // Launched in viewModelScope because emit suspends; the flow has no replay, so a state
            // emitted while nothing collects is lost.
            viewModelScope.launch(dispatchers.main) {
                _toUpdateReaderState.emit(state)
            }
        }
    }

    fun changePosition(position: ReaderPosition) {
        _readerPosition.postValue(position)
    }

    fun updateHighlights(newHighlights: ArrayList<Highlight>?) {
        // A null argument leaves no highlights; the list is cleared and refilled rather than
        // replaced so the reference shared with the state stays valid.
        currentHighlights.clear()
        if (newHighlights != null) {
            currentHighlights.addAll(newHighlights)
        }
        _readerState.value?.apply {
            highlights = currentHighlights
            // Reassigning the same object still notifies observers; setValue requires the main
            // thread.
            _readerState.value = this
        }
    }

    fun updateBookmarks(newBookmarks: ArrayList<Bookmark>?) {
        // Same clear-and-refill scheme as updateHighlights; null leaves no bookmarks.
        currentBookmarks.clear()
        if (newBookmarks != null) {
            currentBookmarks.addAll(newBookmarks)
        }
        _readerState.value?.apply {
            bookmarks = currentBookmarks
            _readerState.value = this
        }
    }

    fun changeTheme(theme: ThemeConfiguration) {
        state?.let { state ->
            changePropertyIfNeeded(theme, state.readerTheme) { state.readerTheme = it }
        }
    }

    fun changeViewMode(viewMode: BookViewMode) {
        state?.let { state ->
            changePropertyIfNeeded(viewMode, state.viewMode) { state.viewMode = it }
        }
    }

    fun changeColumnMode(columnMode: BookColumnMode) {
        state?.let { state ->
            changePropertyIfNeeded(columnMode, state.columnMode) { state.columnMode = it }
        }
    }

    fun changeVolumeKeysMode(keysMode: PdfVolumeKeysMode) {
        state?.let { state ->
            changePropertyIfNeeded(keysMode, state.volumeKeysMode) { state.volumeKeysMode = it }
        }
    }

    fun changeViewDirection(viewDirection: BookViewDirection) {
        state?.let { state ->
            changePropertyIfNeeded(viewDirection, state.viewDirection) {
                // NONE is stored as null, but the change test compares against the stored value,
                // so with a stored null picking NONE counts as a change: NONE != null, null is
                // stored again and the state is republished.
                state.viewDirection = if (BookViewDirection.NONE == it) null else it
            }
        }
    }

    fun changeOrientationMode(orientationMode: BookOrientationMode) {
        state?.let { state ->
            changePropertyIfNeeded(orientationMode, state.orientationMode) { state.orientationMode = it }
        }
    }

    fun changeAnimationMode(animationMode: BookAnimationMode) {
        state?.let { state ->
            changePropertyIfNeeded(animationMode, state.animationMode) { state.animationMode = it }
        }
    }

    fun changeTapZones(tapZones: TapZones) {
        state?.let { state ->
            changePropertyIfNeeded(tapZones, state.tapZones) { state.tapZones = it }
        }
    }

    /* TOC */
    private val _tocItems: ArrayList<TocItem> = ArrayList()
    /**
     * Built once, on first access to tocItems, from whatever document is set then; if none has
     * arrived yet the list stays empty and is never rebuilt.
     */
    private val tocItemsData: LiveData<List<TocItem>> by lazy {
        prepareTocItems(_document.value?.GetOutlines())
        MutableLiveData(_tocItems)
    }
    val tocItems: LiveData<List<TocItem>>
        get() = tocItemsData

    /**
     * Walks the outline depth first: each node, then its children one level deeper, then its next
     * sibling. For a root A with child B and sibling C the result is A(0), B(1), C(0). Nodes with
     * a null or empty title are skipped, yet their children are still added.
     */
    private fun prepareTocItems(outline: Document.Outline?, level: Int = 0) {
        var res = outline
        while (res != null) {
            val title = res.GetTitle()
            if (title != null && !TextUtils.isEmpty(title)) _tocItems.add(
                PdfTocItem(
                    res.GetDest(),
                    title,
                    level
                )
            )
            prepareTocItems(res.GetChild(), level + 1)
            res = res.GetNext()
        }
    }

    /**
     * Uses equals, so setting an equal value publishes nothing; state!! holds because every caller
     * runs inside state?.let, and both LiveData writes use setValue, so callers must be on the
     * main thread.
     */
    private fun <T> changePropertyIfNeeded(newValue: T, currentValue: T, setter: (T) -> Unit) {
        if (newValue != currentValue) {
            setter(newValue)
            _readerState.value = state!!
            // unsavedReaderState receives the same object just set on readerState, marking the
            // change as made by the user.
            _unsavedReaderState.value = _readerState.value
        }
    }
}
