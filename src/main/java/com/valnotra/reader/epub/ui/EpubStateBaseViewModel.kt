/*
 * Holds the EPUB reader's settings state and publishes it to observers as LiveData and flows.
 * Every change method does nothing while state is null, so a state has to be supplied first, as
 * prepare does. A setting change is compared with the current value, applied to a copy of the
 * state, and the copy then replaces the state in readerState, readerStateFlow and
 * unsavedReaderState. Highlights, bookmarks and search results live in lists owned by this view
 * model, and prepare attaches them to the incoming state. updateSettings re-sends the current
 * state as a one-off event on toUpdateReaderState.
 */
package com.valnotra.reader.epub.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valnotra.common.model.BookVoice
import com.valnotra.common.model.TapZones
import com.valnotra.reader.epub.core.EpubBookmark
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubSearchResult
import com.valnotra.reader.epub.core.EpubVolumeKeysMode
import com.valnotra.reader.epub.core.EpubZoom
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.AppDispatchers
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.reader.epub.core.EpubBookAudioRate
import com.valnotra.reader.epub.core.EpubColumnMode
import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubViewDirection
import com.valnotra.reader.epub.core.EpubViewMode
import o.ThemeConfiguration

abstract class EpubStateBaseViewModel(
	private val dispatchers: AppDispatchers
) : ViewModel() {

	/**
	 * Current settings state, null until one is supplied; the change methods skip their work while
	 * it is null.
	 */
	protected var state: EpubReaderState? = null

	protected val _readerState = MutableLiveData<EpubReaderState>()
	val readerState: LiveData<EpubReaderState> get() = _readerState

	/**
	 * Starts at null, so collectors see null until prepare runs.
	 */
	private val _readerStateFlow = MutableStateFlow<EpubReaderState?>(null)
	val readerStateFlow = _readerStateFlow.asStateFlow()

	/**
	 * Updated only after a setting actually changes, not by prepare.
	 */
	protected val _unsavedReaderState = MutableLiveData<EpubReaderState>()
	val unsavedReaderState: LiveData<EpubReaderState> get() = _unsavedReaderState

	/**
	 * Has no replay, so an event emitted while nothing collects is dropped.
	 */
	private val _toUpdateReaderState = MutableSharedFlow<EpubReaderState>()
	val toUpdateReaderState = _toUpdateReaderState.asSharedFlow()

	private val _readingPosition = MutableLiveData<EpubPosition>()
	val readingPosition: LiveData<EpubPosition> get() = _readingPosition

	private val _configurationChangeMode = MutableLiveData<EpubConfigurationChangeMode>()
	val configurationChangeMode: LiveData<EpubConfigurationChangeMode>
		get() = _configurationChangeMode

	private val _configurationChangeState = MutableLiveData<Boolean>()
	val configurationChangeState: LiveData<Boolean>
		get() = _configurationChangeState

	/**
	 * Both stay null until their first update call, so prepare can attach null to the state.
	 */
	private var currentHighlights: ArrayList<EpubHighlight>? = null
	private var currentBookmarks: ArrayList<EpubBookmark>? = null

	private val _highlights = MutableLiveData<List<EpubHighlight>>()
	val highlights: LiveData<List<EpubHighlight>> get() = _highlights

	private val currentSearchResults = ArrayList<EpubSearchResult>()

	/**
	 * Attaches the shared lists before publishing, so readerState observers receive a state that
	 * already carries highlights, bookmarks and search results.
	 */
	fun prepare(state: EpubReaderState, position: EpubPosition) {
		state.highlights = currentHighlights
		state.bookmarks = currentBookmarks
		state.searchResults = currentSearchResults
		this.state = state
		_readerState.value = state
		_readerStateFlow.value = this.state
		_readingPosition.value = position
	}

	fun updateConfigurationChangeState() {
		_configurationChangeState.value = true
	}

	fun updateSettings() {
		state?.let {
			// Runs in a coroutine because emit suspends until the current collectors have received
			// the value.
			viewModelScope.launch(dispatchers.main) {
				_toUpdateReaderState.emit(it)
			}
		}
	}

	fun changePosition(position: EpubPosition) {
		// postValue allows calls from any thread; if several positions are posted before the main
		// thread runs, only the last one is delivered.
		_readingPosition.postValue(position)
	}

	fun updateHighlights(highlights: ArrayList<EpubHighlight>?) {
		// Reuses the existing list instance, so a state that received it through prepare sees the
		// new contents.
		if (currentHighlights == null) {
			currentHighlights = ArrayList()
		} else {
			currentHighlights?.clear()
		}

		if (highlights != null) {
			currentHighlights?.addAll(highlights)
		}

		// Sets the list on the published state in place, then reassigns that state so observers
		// are notified. Before any state is published this does nothing.
		_readerState.value?.let { state ->
			_readerState.value = state.apply { this.highlights = currentHighlights }
		}

		// Posted after the list is refilled, so observers get the full set.
		_highlights.postValue(currentHighlights)
	}

	fun updateBookmarks(bookmarks: ArrayList<EpubBookmark>?) {
		if (currentBookmarks == null) {
			currentBookmarks = ArrayList()
		} else {
			currentBookmarks?.clear()
		}

		if (bookmarks != null) {
			currentBookmarks?.addAll(bookmarks)
		}

		// Bookmarks change only readerState; there is no separate bookmarks stream.
		_readerState.value?.let { state ->
			_readerState.value = state.apply { this.bookmarks = currentBookmarks }
		}
	}

	fun changeOrientationMode(orientationMode: EpubOrientationMode) {
		state?.let { state ->
			changePropertyIfNeeded(orientationMode, state.orientationMode) { old, new ->
				old.orientationMode = new
			}
		}
	}

	fun changeVolumeKeysMode(mode: EpubVolumeKeysMode) {
		state?.let { state ->
			changePropertyIfNeeded(mode, state.volumeKeysMode) { old, new ->
				old.volumeKeysMode = new
			}
		}
	}

	fun changeMediaOverlayAutoplayMode(autoplayMode: MediaOverlayAutoplayMode) {
		state?.let { old ->
			changePropertyIfNeeded(autoplayMode, old.mediaOverlayAutoplayMode) { old, new ->
				old.mediaOverlayAutoplayMode = new
			}
		}
	}

	fun changeTtsVoice(voice: BookVoice) {
		state?.let { old ->
			val key = "${voice.identifier}|${voice.source.name}"
			// A language with no stored voice gives null, so the first voice chosen for a language
			// always counts as a change.
			changePropertyIfNeeded(key, old.voices[voice.language]) { old, _ ->
				old.voices[voice.language] = key
			}
		}
	}

	fun changeAudioRate(audioRate: EpubBookAudioRate) {
		state?.let { old ->
			changePropertyIfNeeded(audioRate, old.audioRate) { old, new ->
				old.audioRate = new
			}
		}
	}

	fun changeAnimationMode(animationMode: BookAnimationMode) {
		state?.let { old ->
			changePropertyIfNeeded(animationMode, old.animationMode) { old, new ->
				old.animationMode = new
			}
		}
	}

	fun changeTapZones(zones: TapZones) {
		state?.let { old ->
			changePropertyIfNeeded(zones, old.tapZones) { old, new ->
				old.tapZones = new
			}
		}
	}

	fun changeViewMode(viewMode: EpubViewMode) {
		state?.let { old ->
			changePropertyIfNeeded(viewMode, old.viewMode) { old, new ->
				old.viewMode = new
			}
		}
	}

	fun changeViewDirection(direction: EpubViewDirection) {
		// NONE is stored as null, which clears the custom direction.
		state?.let { old ->
			changePropertyIfNeeded(direction, old.customViewDirection) { old, new ->
				old.customViewDirection = if (new == EpubViewDirection.NONE) null else new
			}
		}
	}

	fun changeColumnMode(columnMode: EpubColumnMode) {
		state?.let { old ->
			changePropertyIfNeeded(columnMode, old.columnMode) { old, new ->
				old.columnMode = new
			}
		}
	}

	fun zoomIn() {
		state?.let { old ->
			val zoom = old.zoom.copy()
			zoom.zoomIn()
			changeZoomIfNeeded(zoom)
		}
	}

	fun zoomOut() {
		state?.let { old ->
			val zoom = old.zoom.copy()
			zoom.zoomOut()
			changeZoomIfNeeded(zoom)
		}
	}

	fun changeTheme(theme: ThemeConfiguration) {
		state?.let { old ->
			changePropertyIfNeeded(theme, old.themeConfiguration) { old, new ->
				old.themeConfiguration = new
			}
		}
	}

	fun updateSearchResults(
		results: ArrayList<EpubSearchResult>?,
		mode: EpubConfigurationChangeMode? = null
	) {
		// Refills the list that prepare attached, so the state sees the new results without being
		// republished.
		currentSearchResults.clear()

		if (results != null) {
			currentSearchResults.addAll(results)
		}

		// With the default null mode, configurationChangeMode keeps its current value.
		mode?.let {
			_configurationChangeMode.value = it
		}
	}

	fun triggerReload() {
		_configurationChangeMode.value = EpubConfigurationChangeMode.RELOAD
	}

	protected fun currentReaderState(): EpubReaderState? = state

	// Applies the change to a copy of the current state and publishes it when the value differs.
	protected fun <T> changePropertyIfNeeded(
		new: T,
		old: T,
		modifyCopy: (copy: EpubReaderState, new: T) -> Unit
	) {
		// Relies on equals for T, so an equal value publishes nothing.
		if (new != old) {
			// The public callers check state for null before calling, so this !! holds for them.
			val newState = state!!.copy().also { copy ->
				modifyCopy(copy, new)
			}
			state = newState
			_readerState.value = newState
			_readerStateFlow.value = newState
			emitUnsavedReaderState()
		}
	}

	protected fun emitUnsavedReaderState() {
		// Reads the value just published to readerState.
		_unsavedReaderState.value = _readerState.value
	}

	private fun changeZoomIfNeeded(zoom: EpubZoom) {
		state?.let { old ->
			changePropertyIfNeeded(zoom, old.zoom) { old, new ->
				old.zoom = new
			}
		}
	}
}
