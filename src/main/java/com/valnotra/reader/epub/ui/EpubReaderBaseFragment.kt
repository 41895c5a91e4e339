/*
 * Hosts the EPUB reading screen and relays the reading engine's callbacks (parse failure,
 * position, highlights, bookmarks, auto-read, work mode) to the navigation bar, the shared view
 * models or listeners. Three of those listeners are taken from the parent fragment in onAttach. It
 * runs four overlay panels (search, highlights, contents, settings): each toolbar toggle opens or
 * closes its own panel and hides the other three. Taps on the content are turned into tap zone
 * actions, but only after contentReadyGate completes. Subclasses supply book loading, settings
 * persistence, panel contents and fullscreen behaviour through the abstract hooks. The fragment
 * needs arguments holding EXTRA_BOOK_DATA and a parent fragment that implements the three listener
 * interfaces.
 */
package com.valnotra.reader.epub.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.TapZoneAction
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubBookData
import com.valnotra.reader.epub.core.EpubBookmark
import com.valnotra.reader.epub.core.EpubChapterAnchor
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubCryptoProvider
import com.valnotra.reader.epub.core.EpubDefaultCryptoProvider
import com.valnotra.reader.epub.core.EpubEncType
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubOnBookParseListener
import com.valnotra.reader.epub.core.EpubOnBookmarkStateChangeListener
import com.valnotra.reader.epub.core.EpubOnContentActiveControlsListener
import com.valnotra.reader.epub.core.EpubOnContentConfigurationChangeListener
import com.valnotra.reader.epub.core.EpubOnContentLoadingListener
import com.valnotra.reader.epub.core.EpubOnFullScreenModeChangeListener
import com.valnotra.reader.epub.core.EpubOnHighlightActionPerformListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnPositionRefreshListener
import com.valnotra.reader.epub.core.EpubOnWorkModeChangeListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionStep
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel
import com.valnotra.reader.epub.core.autoread.EpubAutoReadStatus
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadEnablingListener
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadPlayFromClickListener
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStatusChangeListener
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksViewModel
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.epub.ui.databinding.FragmentEpubReaderBinding
import com.valnotra.reader.epub.ui.highlights.EpubHighlightsViewModel
import com.valnotra.reader.epub.ui.search.EpubSearchViewModel
import com.valnotra.reader.epub.ui.theme.EpubReaderTheme
import com.valnotra.reader.epub.ui.toc.EpubTocViewModel
import com.valnotra.reader.ui.common.OnSearchOpenListener
import com.valnotra.reader.ui.common.ReaderBaseFragment
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsNoteChangeListener
import com.valnotra.reader.ui.common.settings.advanced.tapzones.TapZoneClickHandler
import com.valnotra.reader.ui.common.utils.FullscreenManager
import com.valnotra.reader.ui.common.utils.FullscreenMode

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import o.AutoReadPlaybackController
import reader.AutoReadPlaybackConfiguration
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Several members dereference readerState, book and readingPosition with !!. A subclass must
 * assign them before tap zones, bookmark changes, fullscreen changes, chapter lookups or auto-read
 * settings run, or these throw.
 */
abstract class EpubReaderBaseFragment :
    ReaderBaseFragment<FragmentEpubReaderBinding>(R.layout.fragment_epub_reader),
    EpubOnBookParseListener,
    EpubOnPositionChangeListener,
    EpubOnHighlightActionPerformListener,
    EpubOnBookmarkStateChangeListener,
    EpubOnContentLoadingListener,
    EpubOnFullScreenModeChangeListener,
    EpubOnAutoReadEnablingListener,
    EpubOnAutoReadPlayFromClickListener,
    EpubOnAutoReadStatusChangeListener,
    EpubOnContentActiveControlsListener,
    EpubOnPositionRefreshListener,
    EpubOnWorkModeChangeListener,
    OnBookHighlightsNoteChangeListener,
    OnSearchOpenListener {

    companion object {
        /**
         * The only use shown is as the debounce delay for bookmark state changes. Toggles that
         * arrive within 500 ms of each other collapse into the last one.
         */
        private const val UPDATE_SETTINGS_DELAY = 500L
        /**
         * onCreate reads an EpubBookData parcelable under this key, so whoever creates the
         * fragment must put one there or the read and cast fail.
         */
        const val EXTRA_BOOK_DATA = "epub_book"
    }

    /**
     * This class only ever sets UPDATE, in applyConfigurationChanging just before the book is
     * requested again; NOT_INITIALIZED is the start value.
     */
    enum class InitializationMode {
        NOT_INITIALIZED, INITIALIZED, UPDATE
    }

    /**
     * Assigned in onCreate from the arguments; reading it earlier throws because it is lateinit.
     */
    protected lateinit var bookData: EpubBookData

    /**
     * All six view models are obtained with Koin's sharedViewModel, so they come from the
     * activity's store and are shared with other fragments of that activity.
     */
    val readerViewModel by sharedViewModel<EpubReaderViewModel>()
    protected val tocViewModel by sharedViewModel<EpubTocViewModel>()
    protected val highlightsViewModel by sharedViewModel<EpubHighlightsViewModel>()
    protected val bookmarksViewModel by sharedViewModel<EpubBookmarksViewModel>()
    protected val searchViewModel by sharedViewModel<EpubSearchViewModel>()
    protected val autoReadViewModel by sharedViewModel<AutoReadViewModel>()

    /**
     * Nullable, yet tap handling, bookmark checks, fullscreen changes and chapter lookup all use
     * it with !!.
     */
    var readerState: EpubReaderState? = null
    /**
     * onPositionRefresh skips its work when this is null, while currentChapterHref requires it to
     * be non-null.
     */
    var readingPosition: EpubPosition? = null
    protected var fullscreenManager: FullscreenManager? = null
    var onPageTurnListener: OnPageTurnListener? = null
    var onContentConfigurationChangeListener: EpubOnContentConfigurationChangeListener? = null
    var onContentActiveControlsListener: EpubOnContentActiveControlsListener? = null
    protected var onAutoReadEnablingListener: EpubOnAutoReadEnablingListener? = null
    /**
     * Set in onAttach by casting the parent fragment.
     */
    protected lateinit var onHighlightsNoteChangeListener: OnBookHighlightsNoteChangeListener
    /**
     * Not assigned in this class, so the three highlight callbacks throw until a user sets it.
     */
    lateinit var onHighlightActionPerformListener: EpubOnHighlightActionPerformListener
    private var themeColors: ReaderThemeColors? = null
    var initializationMode = InitializationMode.NOT_INITIALIZED
    var book: EpubBook? = null
    /**
     * Holds the pending debounce for a bookmark change; a new change cancels and replaces it.
     */
    protected var updateBookmarkTimer: Timer? = null
    /**
     * handleTapZoneClick suspends on this before acting, so taps made before it completes are
     * queued rather than lost. Only subclasses can replace it, because the setter is protected.
     */
    var contentReadyGate = CompletableDeferred<Unit>()
        protected set
    /**
     * Reset together with contentReadyGate in setupView; nothing in this class awaits it.
     */
    var readingPositionReadyGate = CompletableDeferred<Unit>()
        protected set
    /**
     * Injected lazily by Koin; first resolved when onCreate calls prepare with the book's id,
     * title and cover.
     */
    protected val playbackController by inject<AutoReadPlaybackController>()
    private var onWorkModeRequestListener: EpubOnWorkModeChangeListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpubReaderBinding
        get() = FragmentEpubReaderBinding::inflate

    /**
     * requireParentFragment throws when the fragment is not nested in another fragment. Each cast
     * throws ClassCastException unless the parent implements that interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onHighlightsNoteChangeListener = requireParentFragment() as OnBookHighlightsNoteChangeListener
        onAutoReadEnablingListener = requireParentFragment() as EpubOnAutoReadEnablingListener
        onWorkModeRequestListener = requireParentFragment() as EpubOnWorkModeChangeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookData = requireArguments().getParcelable<Parcelable>(EXTRA_BOOK_DATA) as EpubBookData
        // Prepared once per fragment creation, using the bookData that was just read.
        playbackController.prepare(
            AutoReadPlaybackConfiguration(
                bookData.localId,
                bookData.title,
                bookData.coverUrl,
                bookData.coverFile,
            ),
        )
    }

    /**
     * Settings are written whenever the fragment leaves the resumed state, so changes survive the
     * app going to the background.
     */
    override fun onPause() {
        super.onPause()
        updateSettings()
    }

    /**
     * The toast is posted to the UI thread and checked against isAdded when it runs. finish is
     * called right after posting, on the calling thread, not inside the posted block. When there
     * is no activity, nothing happens.
     */
    override fun onBookParseFailed() {
        activity?.apply {
            this.runOnUiThread {
                if (isAdded) {
                    Toast.makeText(
                        requireContext(),
                        R.string.error_message_book_opening,
                        Toast.LENGTH_LONG,
                    )
                        .show()
                }
            }
            this.finish()
        }
    }

    /**
     * Closes only the first visible panel, checked in the order search, contents, settings,
     * highlights. For example, with contents and settings both visible, one press hides contents
     * only. The fragment finishes only when no panel is visible; toolbar checks and the keyboard
     * are cleared on every press.
     */
    override fun onBackPressed() {
        binding.apply {
            uncheckedToolbarItemsIfChecked()
            hideKeyboard()
            when {
                searchLayout.isVisible -> {
                    searchLayout.isVisible = false
                }

                contentsLayout.isVisible -> {
                    contentsLayout.isVisible = false
                }

                settingsLayout.isVisible -> {
                    settingsLayout.isVisible = false
                }

                highlightsLayout.isVisible -> {
                    highlightsLayout.isVisible = false
                }

                else -> {
                    finishSelf()
                }
            }
        }
    }

    override fun onPageTurn(pageTurnEvent: PageTurnDirection) {
        onPageTurnListener?.onPageTurn(pageTurnEvent)
    }

    /**
     * All four overloads pass their extra data to the navigation bar and then hand the bare
     * position to the subclass through changePosition.
     */
    override fun onPositionChanged(position: EpubPosition) {
        binding.navigationBar.onPositionChanged(position)
        updatePosition(position)
    }

    override fun onPositionChanged(position: EpubPosition, data: Array<Int?>) {
        binding.navigationBar.onPositionChanged(position, data)
        updatePosition(position)
    }

    override fun onPositionChanged(position: EpubPosition, anchor: EpubChapterAnchor) {
        binding.navigationBar.onPositionChanged(position, anchor)
        updatePosition(position)
    }

    override fun onPositionChanged(position: EpubPosition, offset: EpubPositionWithOffset) {
        binding.navigationBar.onPositionChanged(position, offset)
        updatePosition(position)
    }

    /**
     * A step change only updates the navigation bar; it does not count as a position change.
     */
    override fun onPositionStepChanged(progress: Int, positionStep: EpubPositionStep) {
        binding.navigationBar.onPositionStepChanged(progress, positionStep)
    }

    /**
     * The three highlight callbacks pass straight through to onHighlightActionPerformListener.
     */
    override fun onHighlightAdd(webView: EpubWebView, highlight: EpubHighlight) {
        onHighlightActionPerformListener.onHighlightAdd(webView, highlight)
    }

    override fun onHighlightDelete(highlight: EpubHighlight) {
        onHighlightActionPerformListener.onHighlightDelete(highlight)
    }

    override fun onHighlightsSet(list: List<EpubHighlight>) {
        onHighlightActionPerformListener.onHighlightsSet(list)
    }

    /**
     * Debounces bookmark toggles. Example: on at 0 ms, then off at 200 ms. The first timer is
     * cancelled, and only the off task runs, at about 700 ms. It finds the bookmark absent from
     * readerState, so containsBookmark equals state and nothing is deleted.
     */
    override fun onBookmarkStateChanged(bookmark: EpubBookmark, state: Boolean) {
        updateBookmarkTimer?.apply {
            cancel()
            updateBookmarkTimer = null
        }
        updateBookmarkTimer =
            Timer().apply {
                schedule(
                    object : TimerTask() {
                        override fun run() {
                            activity?.runOnUiThread {
                                // Acting only when the stored state differs from the requested one
                                // avoids adding a duplicate bookmark or deleting one that is
                                // already gone.
                                if (containsBookmark(bookmark) != state) {
                                    if (state) {
                                        bookmarksViewModel.addBookmark(bookmark)
                                    } else {
                                        // Removal works by position range, through
                                        // deleteBookmarks, not by equality with this bookmark.
                                        deleteBookmarks(bookmark)
                                    }
                                }
                            }
                            // The timer cancels itself after posting its work, which ends its
                            // background thread.
                            this@apply.cancel()
                        }
                    },
                    UPDATE_SETTINGS_DELAY,
                )
            }
    }

    /**
     * Loading content replaces the cover overlay, but only while the fragment is still attached.
     */
    override fun onContentLoadingStarted() {
        if (isAdded) {
            hideCoverProgress()
        }
    }

    override fun onChangeFullScreenMode() {
        changeFullScreenMode()
    }

    /**
     * Posted to the UI thread because it updates views. The isAdded check runs inside the posted
     * block, where binding is touched.
     */
    override fun onAutoReadEnablingChanged(enabled: Boolean) {
        activity?.apply {
            this.runOnUiThread {
                if (isAdded) {
                    binding.navigationBar.updateAutoReadEnabling(enabled)
                    onAutoReadEnablingListener?.onAutoReadEnablingChanged(enabled)
                }
            }
        }
    }

    /**
     * Only the chapter and anchor indexes are used; text is ignored.
     */
    override fun onAutoReadPlayFromClicked(chapterIndex: Int, anchorIndex: Int, text: String?) {
        autoReadViewModel.togglePlayFrom(chapterIndex, anchorIndex)
    }

    /**
     * The first isAdded check skips work early. The second is needed because the posted block runs
     * later, when the fragment may have been detached. The toasts are posted too, as a status may
     * come from another thread.
     */
    override fun onAutoReadStatusChanged(status: EpubAutoReadStatus) {
        if (!isAdded) return

        activity?.let { act ->
            act.runOnUiThread {
                if (!isAdded) return@runOnUiThread

                binding.navigationBar.updateAutoReadStatus(status)
            }

            act.runOnUiThread {
                // Only these two statuses produce a toast; every status still reaches the
                // navigation bar through the block above.
                if (status == EpubAutoReadStatus.INVALID_ENGINE) {
                    Toast.makeText(act, R.string.settings_audio_tts_is_unavailable, Toast.LENGTH_LONG)
                        .show()
                } else if (status == EpubAutoReadStatus.INVALID_VOICES) {
                    Toast.makeText(act, R.string.settings_audio_tts_no_voices, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    override fun onBookHighlightsNoteChanged(highlight: BookHighlight) {
        onHighlightsNoteChangeListener.onBookHighlightsNoteChanged(highlight)
    }

    /**
     * Shows the current reading position on the navigation bar again.
     */
    override fun onPositionRefresh() {
        readingPosition?.let { binding.navigationBar.onPositionChanged(it) }
    }

    override fun onContentActiveControlsHide() {
        onContentActiveControlsListener?.onContentActiveControlsHide()
    }

    /**
     * Forwarded to the parent fragment's listener taken in onAttach.
     */
    override fun onCurrentWorkModeChanged(mode: EpubWebView.WorkMode) {
        onWorkModeRequestListener?.onCurrentWorkModeChanged(mode)
    }

    /**
     * Sets up the toolbar actions, tap zone handling and the fullscreen manager.
     */
    override fun setupView() {
        super.setupView()
        binding.apply {
            // Fresh gates for each view, so a recreated view does not reuse gates already
            // completed for the previous view.
            contentReadyGate = CompletableDeferred()
            readingPositionReadyGate = CompletableDeferred()
            with(toolbar) {
                actionHomeUp.setOnClickListener { onBackPressed() }

                // The four toolbar actions follow one pattern. Each toggles its own panel, hides
                // the other three panels, the keyboard and the active content controls, and
                // unchecks the other three toolbar items.
                actionSearch.setOnClickListener {
                    showOrHideSearch()
                    hideHighlightsIfShown()
                    hideContentsIfShown()
                    hideSettingsIfShown()
                    hideKeyboard()
                    hideContentActiveControlsIfShown()
                    actionHighlights.isChecked = false
                    actionContents.isChecked = false
                    actionSettings.isChecked = false
                }

                actionHighlights.setOnClickListener {
                    showOrHideHighlights()
                    hideSearchIfShown()
                    hideContentsIfShown()
                    hideSettingsIfShown()
                    hideKeyboard()
                    hideContentActiveControlsIfShown()
                    actionSearch.isChecked = false
                    actionContents.isChecked = false
                    actionSettings.isChecked = false
                }

                actionContents.setOnClickListener {
                    showOrHideContents()
                    hideSearchIfShown()
                    hideHighlightsIfShown()
                    hideSettingsIfShown()
                    hideKeyboard()
                    hideContentActiveControlsIfShown()
                    actionSearch.isChecked = false
                    actionHighlights.isChecked = false
                    actionSettings.isChecked = false
                }

                actionSettings.setOnClickListener {
                    showOrHideSettings()
                    hideSearchIfShown()
                    hideHighlightsIfShown()
                    hideContentsIfShown()
                    hideKeyboard()
                    hideContentActiveControlsIfShown()
                    actionSearch.isChecked = false
                    actionHighlights.isChecked = false
                    actionContents.isChecked = false
                }
            }

            // The last touch point is kept so that a click can be mapped to a tap zone.
            var touchPoint: PointF? = null
            // Returning false leaves the event unconsumed, so the click listener below still fires
            // and can use the recorded raw screen point.
            contentLayout.setOnTouchListener { _, event ->
                touchPoint = PointF(event.rawX, event.rawY)
                false
            }
            // When no touch has been recorded yet, the click is ignored.
            contentLayout.setOnClickListener {
                touchPoint?.apply {
                    handleTapZoneClick(this)
                }
            }

            val content = requireActivity().findViewById<View>(R.id.content)
            // The manager receives the activity's content view plus the content, toolbar and
            // navigation bar views. Until this runs, fullscreenManager is null and every
            // fullscreen call here does nothing.
            fullscreenManager =
                FullscreenManager(
                    content,
                    contentLayout,
                    toolbar.root,
                    navigationBar,
                )
        }
    }

    /**
     * Called to set up the view model.
     */
    override fun setupViewModel() {
        // Picking a table of contents entry closes the contents panel. Picking a highlight or
        // bookmark also closes the panels it came from and returns to fullscreen.
        tocViewModel.getCurrentTocItem().observe(viewLifecycleOwner) {
            hideContentsIfShown()
        }
        highlightsViewModel.getCurrentHighlight().observe(viewLifecycleOwner) {
            hideHighlightsIfShown()
            hideContentsIfShown()
            enableFullScreenMode()
        }
        bookmarksViewModel.getCurrentBookmark().observe(viewLifecycleOwner) {
            hideContentsIfShown()
            enableFullScreenMode()
        }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and starts again after; each new
            // search result closes the search panel.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.currentSearchResult.collectLatest {
                    hideSearchIfShown()
                }
            }
        }

        // Only a non-null result of getContentIfNotHandled is treated as a tap point and sent
        // through the same tap zone handling as direct clicks.
        readerViewModel.contentClicked.observe(viewLifecycleOwner, {
            it?.getContentIfNotHandled()?.apply {
                handleTapZoneClick(this)
            }
        })
    }

    /**
     * Auto-read is released before the base class finishes the fragment.
     */
    override fun finishSelf() {
        autoReadViewModel.release()
        super.finishSelf()
    }

    /**
     * Hooks for subclasses. This class calls requestBook on a RELOAD change and updateSettings on
     * pause and when contents or settings close. It calls changePosition on every position change
     * and the show hooks when a panel opens. changeFullScreenMode comes from the engine callback,
     * enableFullScreenMode follows highlight and bookmark picks, and disableFullScreenMode comes
     * before opening search with a query.
     */
    abstract fun setupContentView()

    abstract fun initialize()

    abstract fun requestBook()

    abstract fun showSettingsIfNotAdded()

    abstract fun updateSettings()

    abstract fun showHighlightsIfNotAdded()

    abstract fun showContents()

    abstract fun changeFullScreenMode()

    abstract fun enableFullScreenMode()

    abstract fun disableFullScreenMode()

    abstract fun changePosition(position: EpubPosition)

    abstract fun showSearchIfNotAdded()

    abstract fun showSearchWith(query: String? = null)

    /**
     * Always opens search, never toggles it. It leaves fullscreen and unchecks the highlights,
     * contents and settings items, but does not hide their panels.
     */
    override fun onOpenSearchWith(query: String) {
        binding.apply {
            disableFullScreenMode()
            hideKeyboard()
            hideContentActiveControlsIfShown()
            toolbar.actionHighlights.isChecked = false
            toolbar.actionContents.isChecked = false
            toolbar.actionSettings.isChecked = false
            searchLayout.isVisible = true
            showSearchWith(query)
        }
    }

    /**
     * A RELOAD change marks the mode UPDATE, shows the cover and requests the book again; any
     * other mode is forwarded to onContentConfigurationChangeListener. Theme colours are then
     * applied when present. The result is null when fullscreenManager has not been created yet.
     */
    fun applyConfigurationChanging(
        state: EpubReaderState,
        mode: EpubConfigurationChangeMode,
    ): Unit? {
        if (mode == EpubConfigurationChangeMode.RELOAD) {
            initializationMode = InitializationMode.UPDATE
            showCoverProgress()
            requestBook()
        } else {
            onContentConfigurationChangeListener?.onContentConfigurationChanged(state, mode)
        }
        state.themeConfiguration.readerThemeColors?.apply {
            updateThemeColors(this)
        }

        return fullscreenManager?.updateSystemBarsColorIfSupported(
            requireActivity().window,
                EpubReaderTheme.from(
                    requireContext(),
                    state.themeConfiguration.readerThemeType,
                    state.themeConfiguration.readerThemeColors,
                ),
        )
    }

    /**
     * The dialog cannot be dismissed; its only button finishes the whole activity.
     */
    protected fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_message_book_opening)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
            .show()
    }

    /**
     * An encrypted book gets the Koin-injected provider with bookNumber set from bookData.number,
     * which must be non-null or !! throws. Any other encType gets a new EpubDefaultCryptoProvider.
     */
    protected fun createCryptoProvider(): EpubCryptoProvider {
        return if (EpubEncType.ENCRYPTED == bookData.encType) {
            val cryptoProvider by inject<EpubCryptoProvider>()
            cryptoProvider.apply {
                bookNumber = bookData.number!!.toLong()
            }
        } else {
            EpubDefaultCryptoProvider()
        }
    }

    /**
     * The cover progress is the root view of overlayProgressLayout, which updateThemeColors also
     * paints.
     */
    protected fun showCoverProgress() {
        coverProgress().visibility = View.VISIBLE
    }

    protected fun hideCoverProgress() {
        coverProgress().visibility = View.GONE
    }

    /**
     * The theme is rebuilt from readerState, which must be non-null. Toolbar items are unchecked
     * after the mode changes.
     */
    protected fun changeFullScreenMode(mode: FullscreenMode) {
        fullscreenManager?.checkFullScreenMode(
            requireActivity().window,
                EpubReaderTheme.from(
                    requireContext(),
                    readerState!!.themeConfiguration.readerThemeType,
                    readerState!!.themeConfiguration.readerThemeColors,
                ),
            mode,
        )
        uncheckedToolbarItemsIfChecked()
    }

    protected fun enableFullScreenMode(mode: FullscreenMode) {
        fullscreenManager?.enableFullScreenMode(requireActivity().window)
    }

    protected fun disableFullScreenMode(mode: FullscreenMode) {
        fullscreenManager?.disableFullScreenMode(
            requireActivity().window,
            mode,
        )
    }

    fun hideSettingsIfShown() {
        val settingsLayout = binding.settingsLayout
        if (settingsLayout.isVisible) {
            settingsLayout.isVisible = false
        }
    }

    /**
     * An out-of-range chapter index falls back to 0. For example, with 12 filtered items and index
     * 15, the first item's href is returned. The filtered list must have at least one item.
     */
    protected fun currentChapterHref(): String {
        val manifestItems = book!!.filteredManifestItems(readerState!!.viewDirection())
        val index =
            readingPosition!!.chapterIndex.takeIf {
                it >= 0 && it < manifestItems.size
            } ?: 0
        return manifestItems[index].href
    }

    private fun showOrHideSearch() {
        val searchLayout = binding.searchLayout
        if (searchLayout.isVisible) {
            searchLayout.isVisible = false
        } else {
            searchLayout.isVisible = true
            showSearchIfNotAdded()
        }
    }

    private fun showOrHideHighlights() {
        val highlightsLayout = binding.highlightsLayout
        if (highlightsLayout.isVisible) {
            highlightsLayout.isVisible = false
        } else {
            highlightsLayout.isVisible = true
            showHighlightsIfNotAdded()
        }
    }

    /**
     * Closing contents or settings also calls updateSettings; closing search or highlights through
     * their toggles does not.
     */
    private fun showOrHideContents() {
        val contentsLayout = binding.contentsLayout
        if (contentsLayout.isVisible) {
            contentsLayout.isVisible = false
            updateSettings()
        } else {
            contentsLayout.isVisible = true
            showContents()
        }
    }

    private fun showOrHideSettings() {
        val settingsLayout = binding.settingsLayout
        if (settingsLayout.isVisible) {
            settingsLayout.isVisible = false
            updateSettings()
        } else {
            settingsLayout.isVisible = true
            showSettingsIfNotAdded()
        }
    }

    internal fun hideSearchIfShown() {
        val searchLayout = binding.searchLayout
        if (searchLayout.isVisible) {
            searchLayout.isVisible = false
        }
    }

    private fun hideHighlightsIfShown() {
        val highlightsLayout = binding.highlightsLayout
        if (highlightsLayout.isVisible) {
            highlightsLayout.isVisible = false
        }
    }

    protected fun uncheckedToolbarItemsIfChecked() {
        with(binding.toolbar) {
            actionSearch.isChecked = false
            actionHighlights.isChecked = false
            actionContents.isChecked = false
            actionSettings.isChecked = false
        }
    }

    protected fun hideContentsIfShown() {
        val contentsLayout = binding.contentsLayout
        if (contentsLayout.isVisible) {
            contentsLayout.isVisible = false
        }
    }

    /**
     * Logs the book and records a non-fatal error before replacing the cover with the blocking
     * error dialog.
     */
    fun handleFailedBook(book: EpubBook) {
        logEvent("Book: $book")
        recordException("Cannot open document")
        hideCoverProgress()
        showErrorDialog()
    }

    /**
     * Keeps the colours in themeColors and paints the container, toolbar, cover overlay and
     * navigation bar with them.
     */
    fun updateThemeColors(themeColors: ReaderThemeColors) {
        binding.apply {
            this@EpubReaderBaseFragment.themeColors = themeColors
            with(themeColors) {
                containerLayout.setBackgroundColor(backgroundColor)
                toolbar.root.setBackgroundColor(backgroundColor)
                updateToolbarItemsColors(toolbar, themeColors.itemsColor)
                overlayProgressLayout.rootView.setBackgroundColor(backgroundColor)
                navigationBar.updateThemeColors(themeColors)
            }
        }
    }

    private fun updatePosition(position: EpubPosition) {
        changePosition(position)
    }

    private fun coverProgress(): FrameLayout {
        return binding.overlayProgressLayout.rootView
    }

    /**
     * Deletes every bookmark in the same chapter whose position lies in the inclusive range from
     * positionInChapter to positionInChapter plus lastPositionInChapter. Example: chapter 3,
     * position 100, last 50 removes chapter 3 bookmarks at positions 100 to 150. A null list
     * deletes nothing.
     */
    private fun deleteBookmarks(bookmark: EpubBookmark) {
        readerState!!.bookmarks?.filter {
            it.chapterIndex == bookmark.chapterIndex
        }?.forEach {
            if (it.positionInChapter >= bookmark.positionInChapter &&
                it.positionInChapter <=
                bookmark.positionInChapter + bookmark.lastPositionInChapter
            ) {
                bookmarksViewModel.deleteBookmark(it)
            }
        }
    }

    /**
     * Uses contains, so the result depends on EpubBookmark equality; a null bookmark list counts
     * as absent.
     */
    private fun containsBookmark(bookmark: EpubBookmark): Boolean {
        return readerState!!.bookmarks?.contains(bookmark) ?: false
    }

    private fun hideContentActiveControlsIfShown() {
        onContentActiveControlsListener?.onContentActiveControlsHide()
    }

    /**
     * Runs in the fragment's lifecycleScope after the content gate opens. The point is mapped
     * against the full screen size, not the view's size. In interactive books, page taps toggle
     * fullscreen instead of turning the page. Actions without a branch are ignored.
     */
    private fun handleTapZoneClick(point: PointF) {
        if (!isAdded) return

        lifecycleScope.launch {
            // Tap zones are only handled once the content is ready.
            contentReadyGate.await()

            val screenRect = getScreenRect(requireContext())
            val viewSize = Size(screenRect.width(), screenRect.height())
            when (TapZoneClickHandler.handleTapZoneAction(point, viewSize, readerState!!.tapZones)) {
                TapZoneAction.TOGGLE_TOOLBAR -> readerViewModel.fullScreenMode()
                TapZoneAction.LEFT_PAGE -> {
                    if (readerState!!.interactiveBook() == true) {
                        readerViewModel.fullScreenMode()
                    } else {
                        readerViewModel.turnPage(PageTurnDirection.START)
                    }
                }

                TapZoneAction.RIGHT_PAGE -> {
                    if (readerState!!.interactiveBook() == true) {
                        readerViewModel.fullScreenMode()
                    } else {
                        readerViewModel.turnPage(PageTurnDirection.END)
                    }
                }

                TapZoneAction.TOGGLE_PLAY -> autoReadViewModel.togglePlayPause()
                TapZoneAction.PLAY_FORWARD -> autoReadViewModel.toggleNext()
                TapZoneAction.PLAY_BACKWARD -> autoReadViewModel.togglePrevious()
                else -> Unit
            }
        }
    }

    /**
     * Passes the current readerState, which must be non-null, to the auto-read view model.
     */
    fun updateReaderStateForAutoRead() {
        autoReadViewModel.setSettings(readerState!!)
    }
}
