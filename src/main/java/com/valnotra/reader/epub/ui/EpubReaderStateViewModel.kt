/*
 * Holds the reading state of an EPUB reader and publishes it through LiveData. Call prepare first,
 * because the settings methods go through currentReaderState, which force-unwraps both the state
 * and the position. Each setting change edits the stored EpubReaderState object in place and sets
 * it again on _readerState. Most changes then post a configuration-change mode: RELOAD,
 * SIZE_UPDATING or INSTANT. The position is kept in its own LiveData and merged into the state on
 * each read. Highlights, bookmarks and search results live in lists owned by this class.
 */
package com.valnotra.reader.epub.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnotra.reader.common.models.BookFontStyle
import com.valnotra.reader.epub.core.EpubBookFont
import com.valnotra.reader.epub.core.EpubBookmark
import com.valnotra.reader.epub.core.EpubColumnMode
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubLineHeight
import com.valnotra.reader.epub.core.EpubMargins
import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubSearchResult
import com.valnotra.reader.epub.core.EpubTheme
import com.valnotra.reader.epub.core.EpubViewDirection
import com.valnotra.reader.epub.core.EpubViewMode
import com.valnotra.reader.epub.core.EpubVolumeKeysMode
import com.valnotra.reader.epub.core.EpubZoom
import o.ColorUtils
import o.ThemeColors
import o.ThemeMode
import o.ThemeSource

class EpubReaderStateViewModel : ViewModel() {

    /**
     * Only updateSettings writes here, pushing the full state with the latest position merged in.
     */
    private val _toUpdateReaderState = MutableLiveData<EpubReaderState?>()
    val toUpdateReaderState: LiveData<EpubReaderState?> = _toUpdateReaderState

    /**
     * Kept apart from the state so that changePosition can use postValue, which works off the main
     * thread. The posted value arrives later, so a currentReaderState call made right after may
     * still read the previous position.
     */
    private val _readerPosition = MutableLiveData<EpubPosition>()
    val readerPosition: LiveData<EpubPosition> = _readerPosition

    private val _readerState = MutableLiveData<EpubReaderState>()
    val readerState: LiveData<EpubReaderState> = _readerState

    private val _configurationChangeMode = MutableLiveData<EpubConfigurationChangeMode>()
    val configurationChangeMode: LiveData<EpubConfigurationChangeMode> = _configurationChangeMode

    /**
     * The only write in this class is updateConfigurationChangeState, and it only ever sets true.
     */
    private val _configurationChangeState = MutableLiveData<Boolean>()
    val configurationChangeState: LiveData<Boolean> = _configurationChangeState

    /**
     * The update methods clear and refill these same list instances and never replace them.
     * prepare and the update methods hand these instances to the state.
     */
    private val currentHighlights = ArrayList<EpubHighlight>()
    private val currentBookmarks = ArrayList<EpubBookmark>()
    private val currentSearchResults = ArrayList<EpubSearchResult>()

    /**
     * apply changes the stored state object and returns that same object, so callers edit the live
     * state in place. Without an earlier prepare, either `!!` throws a NullPointerException.
     */
    fun currentReaderState(): EpubReaderState {
        return _readerState.value!!.apply {
            position = _readerPosition.value!!
        }
    }

    /**
     * Any highlights, bookmarks or search results already on the incoming state are replaced by
     * this class's lists. RELOAD is posted so observers load from scratch.
     */
    fun prepare(readerState: EpubReaderState) {
        readerState.highlights = currentHighlights
        readerState.bookmarks = currentBookmarks
        readerState.searchResults = currentSearchResults
        _readerState.value = readerState
        _readerPosition.value = readerState.position
        _configurationChangeMode.value = EpubConfigurationChangeMode.RELOAD
    }

    fun updateConfigurationChangeState() {
        _configurationChangeState.value = true
    }

    /**
     * Snapshot for observers that persist or apply settings. The object emitted is the live state,
     * not a copy.
     */
    fun updateSettings() {
        val currentState = currentReaderState()
        _toUpdateReaderState.value = currentState
    }

    fun changePosition(newPosition: EpubPosition) {
        _readerPosition.postValue(newPosition)
    }

    /**
     * A null argument just empties the list. Setting the same object again on _readerState still
     * notifies observers. Before prepare, only the list changes and nothing is emitted.
     */
    fun updateHighlights(highlights: ArrayList<EpubHighlight>?) {
        currentHighlights.clear()
        if (highlights != null) currentHighlights.addAll(highlights)

        _readerState.value?.let {
            it.highlights = currentHighlights

            _readerState.value = it
        }
    }

    /**
     * Same pattern as updateHighlights: a null argument clears the list, and nothing is emitted
     * before prepare.
     */
    fun updateBookmarks(bookmarks: ArrayList<EpubBookmark>?) {
        currentBookmarks.clear()
        if (bookmarks != null) currentBookmarks.addAll(bookmarks)

        _readerState.value?.let {
            it.bookmarks = currentBookmarks

            _readerState.value = it
        }
    }

    /**
     * Orientation and volume-key changes update the state but post no configuration-change mode.
     */
    fun changeOrientationMode(newOrientationMode: EpubOrientationMode) {
        val currentState = currentReaderState()

        if (newOrientationMode != currentState.orientationMode) {
            currentState.orientationMode = newOrientationMode

            _readerState.value = currentState
        }
    }

    fun changeVolumeKeysMode(newVolumeKeysMode: EpubVolumeKeysMode) {
        val currentState = currentReaderState()

        if (newVolumeKeysMode != currentState.volumeKeysMode) {
            currentState.volumeKeysMode = newVolumeKeysMode

            _readerState.value = currentState
        }
    }

    /**
     * Unlike the other setters, this posts RELOAD even when the mode is unchanged.
     */
    fun changeViewMode(newViewMode: EpubViewMode) {
        val currentState = currentReaderState()

        if (newViewMode != currentState.viewMode) {
            currentState.viewMode = newViewMode

            _readerState.value = currentState
        }

        notifyConfigurationChanging(EpubConfigurationChangeMode.RELOAD)
    }

    /**
     * NONE is stored as null. Example: if customViewDirection is already null and NONE is passed,
     * NONE differs from null, so null is stored again and RELOAD is still posted.
     */
    fun changeViewDirection(newViewDirection: EpubViewDirection) {
        val currentState = currentReaderState()

        if (newViewDirection != currentState.customViewDirection) {
            currentState.customViewDirection =
                if (EpubViewDirection.NONE == newViewDirection) null else newViewDirection

            _readerState.value = currentState

            notifyConfigurationChanging(EpubConfigurationChangeMode.RELOAD)
        }
    }

    /**
     * A column change only needs a size update, not a full reload.
     */
    fun changeColumnMode(newColumnMode: EpubColumnMode) {
        val currentState = currentReaderState()

        if (newColumnMode != currentState.columnMode) {
            currentState.columnMode = newColumnMode

            _readerState.value = currentState

            notifyConfigurationChanging(EpubConfigurationChangeMode.SIZE_UPDATING)
        }
    }

    /**
     * Works on a copy so the comparison in changeLineHeightIfNeeded is against the untouched
     * stored value. If increase leaves the height the same, nothing is emitted.
     */
    fun increaseLineHeight() {
        changeLineHeightIfNeeded(
            currentReaderState().lineHeight.copy().apply {
                increase()
            }
        )
    }

    fun decreaseLineHeight() {
        changeLineHeightIfNeeded(
            currentReaderState().lineHeight.copy().apply {
                decrease()
            }
        )
    }

    /**
     * A null font clears the name and extension but keeps the font object and its style.
     */
    fun changeFont(font: EpubBookFont?) {
        val currentState = currentReaderState()

        if (font != currentState.font) {
            // The existing font object is updated in place, so its style is kept. If the state has
            // no font object yet, one is created.
            (currentState.font ?: EpubBookFont()).apply {
                name = font?.name
                this.extension = font?.extension
            }.also {
                currentState.font = it
            }

            _readerState.value = currentState

            notifyConfigurationChanging(EpubConfigurationChangeMode.SIZE_UPDATING)
        }
    }

    /**
     * Creates an empty font object when none exists, so a style can be set before any font is
     * chosen.
     */
    fun changeFontStyle(style: BookFontStyle?) {
        val currentState = currentReaderState()

        if (style != currentState.font?.style) {
            if (currentState.font == null) {
                currentState.font = EpubBookFont()
            }

            currentState.font!!.style = style

            _readerState.value = currentState

            notifyConfigurationChanging(EpubConfigurationChangeMode.SIZE_UPDATING)
        }
    }

    /**
     * Only scaleFactor is compared in changeZoomIfNeeded, so a copy that differs in other fields
     * but has the same scale emits nothing.
     */
    fun zoomIn() {
        changeZoomIfNeeded(
            currentReaderState().zoom.copy().apply {
                zoomIn()
            }
        )
    }

    fun zoomOut() {
        changeZoomIfNeeded(
            currentReaderState().zoom.copy().apply {
                zoomOut()
            }
        )
    }

    /**
     * changeMarginsIfNeeded compares whole margin objects with equals, not a single field.
     */
    fun decreaseVerticalMargin() {
        changeMarginsIfNeeded(
            currentReaderState().margins.copy().apply {
                decreaseVertical()
            }
        )
    }

    fun increaseVerticalMargin() {
        changeMarginsIfNeeded(
            currentReaderState().margins.copy().apply {
                increaseVertical()
            }
        )
    }

    fun decreaseHorizontalMargin() {
        changeMarginsIfNeeded(
            currentReaderState().margins.copy().apply {
                decreaseHorizontal()
            }
        )
    }

    fun increaseHorizontalMargin() {
        changeMarginsIfNeeded(
            currentReaderState().margins.copy().apply {
                increaseHorizontal()
            }
        )
    }

    fun changeTheme(newTheme: EpubTheme) {
        val currentState = currentReaderState()

        if (newTheme != currentState.theme) {
            currentState.theme = newTheme

            _readerState.value = currentState

            notifyConfigurationChanging(EpubConfigurationChangeMode.INSTANT)
        }
    }

    /**
     * Any color missing from the current theme falls back to 0. The third argument is always
     * passed as null by these three color setters.
     */
    fun changeThemeTextColor(newTextColor: Int) {
        val currentTheme = currentReaderState().theme.themeColors

        ThemeColors(
            currentTheme?.backgroundColor ?: 0,
            newTextColor,
            null,
            linkColor = currentTheme?.linkColor ?: 0,
        ).also(::changeCustomTheme)
    }

    fun changeThemeLinkColor(newLinkColor: Int) {
        val currentTheme = currentReaderState().theme.themeColors

        ThemeColors(
            currentTheme?.backgroundColor ?: 0,
            currentTheme?.textColor ?: 0,
            null,
            linkColor = newLinkColor,
        ).also(::changeCustomTheme)
    }

    fun changeThemeBackgroundColor(newBackgroundColor: Int) {
        val currentTheme = currentReaderState().theme.themeColors

        ThemeColors(
            newBackgroundColor,
            currentTheme?.textColor ?: 0,
            null,
            linkColor = currentTheme?.linkColor ?: 0,
        ).also(::changeCustomTheme)
    }

    /**
     * This replaces the stored results but does not re-emit readerState. A mode is posted only
     * when updateMode is given.
     */
    fun updateSearchResults(
        results: ArrayList<EpubSearchResult>?,
        updateMode: EpubConfigurationChangeMode? = null,
    ) {
        currentSearchResults.clear()
        if (results != null) currentSearchResults.addAll(results)

        if (updateMode != null) {
            notifyConfigurationChanging(updateMode)
        }
    }

    /**
     * Only the height decides whether anything changed.
     */
    private fun changeLineHeightIfNeeded(lineHeight: EpubLineHeight) {
        val currentState = currentReaderState()

        if (lineHeight.height != currentState.lineHeight.height) {
            currentState.lineHeight = lineHeight

            _readerState.value = currentState

            notifyConfigurationChanging(EpubConfigurationChangeMode.SIZE_UPDATING)
        }
    }

    private fun changeZoomIfNeeded(zoom: EpubZoom) {
        val currentState = currentReaderState()

        if (zoom.scaleFactor != currentState.zoom.scaleFactor) {
            currentState.zoom = zoom

            _readerState.value = currentState

            notifyConfigurationChanging(EpubConfigurationChangeMode.SIZE_UPDATING)
        }
    }

    private fun changeMarginsIfNeeded(margins: EpubMargins) {
        val currentState = currentReaderState()

        if (margins != currentState.margins) {
            currentState.margins = margins

            _readerState.value = currentState

            notifyConfigurationChanging(EpubConfigurationChangeMode.SIZE_UPDATING)
        }
    }

    /**
     * isLight is compared with `== true`, so a null result gives DARK. The change mode is posted
     * before the state is set, so mode observers run before state observers see the new theme.
     */
    private fun changeCustomTheme(to: ThemeColors) {
        val currentState = currentReaderState()

        val themeMode = if (ColorUtils.isLight(to.backgroundColor) == true) {
            ThemeMode.LIGHT
        } else {
            ThemeMode.DARK
        }
        val themeSource = ThemeSource.CUSTOM
        val themeColors = to
        currentState.theme = EpubTheme(themeMode, themeSource, themeColors)

        notifyConfigurationChanging(EpubConfigurationChangeMode.INSTANT)

        _readerState.value = currentState
    }

    /**
     * LiveData dispatches every assignment, so posting the same mode twice notifies observers
     * twice. Like the other `.value` writes, this must run on the main thread.
     */
    private fun notifyConfigurationChanging(updateMode: EpubConfigurationChangeMode) {
        _configurationChangeMode.value = updateMode
    }
}
