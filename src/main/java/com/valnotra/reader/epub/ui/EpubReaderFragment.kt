/*
 * Runs an EPUB reading screen that hosts a page or scroll content fragment, a navigation bar and
 * three overlay panels (search, contents, settings), and relays events between them and
 * activity-scoped view models. Reader state, position and configuration changes arrive from
 * readerStateViewModel, and the loaded book arrives from readerViewModel. A book with manifest
 * items gets a new media overlay manager and a freshly wired content fragment. Position and
 * bookmark changes coming back from the content are debounced by timers before they reach the view
 * models. The book and position observers read readerState, so a state emission must arrive before
 * either of them fires.
 */
package com.valnotra.reader.epub.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.valnotra.reader.common.base.OnBackPressedListener
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubBookData
import com.valnotra.reader.epub.core.EpubBookmark
import com.valnotra.reader.epub.core.EpubChapterAnchor
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubCryptoProvider
import com.valnotra.reader.epub.core.EpubDefaultCryptoProvider
import com.valnotra.reader.epub.core.EpubEncType
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubMediaOverlayManager
import com.valnotra.reader.epub.core.EpubMediaOverlayStatus
import com.valnotra.reader.epub.core.EpubOnAudioStateChangeListener
import com.valnotra.reader.epub.core.EpubOnBookmarkStateChangeListener
import com.valnotra.reader.epub.core.EpubOnContentActiveControlsListener
import com.valnotra.reader.epub.core.EpubOnContentConfigurationChangeListener
import com.valnotra.reader.epub.core.EpubOnContentLoadingListener
import com.valnotra.reader.epub.core.EpubOnFullScreenModeChangeListener
import com.valnotra.reader.epub.core.EpubOnHighlightActionPerformListener
import com.valnotra.reader.epub.core.EpubOnMediaOverlayActionListener
import com.valnotra.reader.epub.core.EpubOnMediaOverlayRequestActionListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnSelectedTextActionListener
import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubSelectedText
import com.valnotra.reader.epub.core.EpubViewMode
import com.valnotra.reader.epub.ui.contents.EpubContentsFragment
import com.valnotra.reader.epub.ui.contents.bookmarks.EpubBookmarksViewModel
import com.valnotra.reader.epub.ui.contents.highlights.EpubHighlightsViewModel
import com.valnotra.reader.epub.ui.contents.toc.EpubTocViewModel
import com.valnotra.reader.epub.ui.databinding.FragmentEpubReaderBinding
import com.valnotra.reader.epub.ui.search.EpubSearchFragment
import com.valnotra.reader.epub.ui.search.EpubSearchViewModel
import com.valnotra.reader.epub.ui.settings.EpubSettingsFragment
import com.valnotra.reader.epub.ui.utils.FullscreenManager
import com.valnotra.reader.epub.ui.utils.addFragment
import com.valnotra.reader.epub.ui.utils.replaceFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the reader listener interfaces so that the content fragment, the navigation bar and
 * the media overlay manager can call back into this fragment. Most callbacks are forwarded or
 * debounced rather than handled here.
 */
class EpubReaderFragment :
    Fragment(R.layout.fragment_epub_reader),
    OnBackPressedListener,
    OnPageTurnListener,
    EpubOnPositionChangeListener,
    EpubOnHighlightActionPerformListener,
    EpubOnBookmarkStateChangeListener,
    EpubOnContentLoadingListener,
    EpubOnFullScreenModeChangeListener,
    EpubOnAudioStateChangeListener,
    EpubOnMediaOverlayActionListener {
    /**
     * Only valid between setupView and onDestroyView; the non-null assertion throws if it is read
     * outside that window, which is why the asynchronous callbacks use _binding instead.
     */
    private val binding get() = _binding!!
    /**
     * Obtained with Koin's sharedViewModel, so these instances belong to the host activity and are
     * the same objects the search, contents and settings fragments see.
     */
    private val readerViewModel by sharedViewModel<EpubReaderViewModel>()
    internal val readerStateViewModel by sharedViewModel<EpubReaderStateViewModel>()
    private val tocViewModel by sharedViewModel<EpubTocViewModel>()
    private val highlightsViewModel by sharedViewModel<EpubHighlightsViewModel>()
    internal val bookmarksViewModel by sharedViewModel<EpubBookmarksViewModel>()
    private val searchViewModel by sharedViewModel<EpubSearchViewModel>()
    private val crashlyticsProvider by inject<CrashlyticsProvider>()

    /**
     * Replaced every time a book with manifest items is delivered, and released in onDestroy.
     */
    private var mediaOverlayManager: EpubMediaOverlayManager? = null

    private var _binding: FragmentEpubReaderBinding? = null

    private lateinit var bookData: EpubBookData
    private lateinit var readerState: EpubReaderState
    /**
     * Stays null until readerViewModel emits a book; the position observer checks it before
     * notifying the media overlay manager.
     */
    private var book: EpubBook? = null

    /**
     * These listeners all point at the current content fragment and are assigned in
     * setupContentView. The lateinit ones throw if they are used before a book has loaded.
     */
    private var onPageTurnListener: OnPageTurnListener? = null
    /**
     * Has no default and is read in setupContentView, so the host must assign it before the first
     * book is delivered.
     */
    lateinit var onSelectedTextActionListener: EpubOnSelectedTextActionListener
    private lateinit var onHighlightActionPerformListener: EpubOnHighlightActionPerformListener
    private var onContentConfigurationChangeListener: EpubOnContentConfigurationChangeListener? = null
    private lateinit var onMediaOverlayRequestActionListener: EpubOnMediaOverlayRequestActionListener
    private var onContentActiveControlsListener: EpubOnContentActiveControlsListener? = null

    private lateinit var fullscreenManager: FullscreenManager

    /**
     * Each timer fires once, after UPDATE_SETTINGS_DELAY, and is cancelled and replaced whenever a
     * newer change arrives.
     */
    private var updatePositionTimer: Timer? = null
    private var updateBookmarkTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is put in by newInstance; without it the non-null assertion throws during
        // creation.
        bookData = requireArguments().getParcelable(EXTRA_BOOK_DATA)!!
        crashlyticsProvider.setCustomKey("book_id", bookData.number)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        setupViewModel()
    }

    /**
     * Coming back to the screen always closes all three panels and returns to full-screen reading.
     */
    override fun onResume() {
        super.onResume()
        enableFullScreenMode()
        hideSearchIfShown()
        hideContentsIfShown()
        hideSettingsIfShown()
    }

    /**
     * Leaving the screen exits full-screen mode, persists the reader settings and pauses media
     * overlay playback.
     */
    override fun onPause() {
        super.onPause()
        disableFullScreenMode()
        updateSettings()
        pausePlayerIfRequired()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlocks the activity orientation that changeOrientation may have fixed, so it does not
        // outlive the reader.
        clearOrientationConfiguration()
        mediaOverlayManager?.release()
    }

    /**
     * Closes only the first visible panel, checked in the order search, contents, settings. For
     * example, with search and settings both open, one press hides search and a second press hides
     * settings. The activity finishes only when no panel is visible.
     */
    override fun onBackPressed() {
        when {
            binding.searchLayout.visibility == View.VISIBLE -> binding.searchLayout.visibility = View.GONE
            binding.contentsLayout.visibility == View.VISIBLE -> binding.contentsLayout.visibility = View.GONE
            binding.settingsLayout.visibility == View.VISIBLE -> binding.settingsLayout.visibility = View.GONE
            else -> requireActivity().finish()
        }
    }

    override fun onPageTurn(pageTurnMode: EpubPageTurnMode) {
        onPageTurnListener?.onPageTurn(pageTurnMode)
    }

    /**
     * The three overloads pass their extra detail to the navigation bar and all send the plain
     * position through the debounced save.
     */
    override fun onPositionChanged(position: EpubPosition) {
        binding.navigationBar.onPositionChanged(position)
        updatePosition(position)
    }

    override fun onPositionChanged(
        position: EpubPosition,
        chapterAnchor: EpubChapterAnchor
    ) {
        binding.navigationBar.onPositionChanged(position, chapterAnchor)
        updatePosition(position)
    }

    override fun onPositionChanged(
        position: EpubPosition,
        positionWithOffset: EpubPositionWithOffset
    ) {
        binding.navigationBar.onPositionChanged(position, positionWithOffset)
        updatePosition(position)
    }

    /**
     * Step progress updates the navigation bar only and is never persisted.
     */
    override fun onPositionStepChanged(stepIndex: Int, stepPosition: Double) {
        binding.navigationBar.onPositionStepChanged(stepIndex, stepPosition)
    }

    override fun onHighlightAdd(selectedText: EpubSelectedText) {
        onHighlightActionPerformListener.onHighlightAdd(selectedText)
    }

    override fun onHighlightDelete(selectedText: EpubSelectedText) {
        onHighlightActionPerformListener.onHighlightDelete(selectedText)
    }

    override fun onHighlightsSet(highlights: List<EpubHighlight>) {
        onHighlightActionPerformListener.onHighlightsSet(highlights)
    }

    /**
     * Debounces bookmark changes so that within 500 ms only the last change is applied. The task
     * runs on the Timer's own thread, and it skips adding a bookmark that readerState already
     * contains.
     */
    override fun onBookmarkStateChanged(epubBookmark: EpubBookmark, delete: Boolean) {
        updateBookmarkTimer?.cancel()
        updateBookmarkTimer = null

        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    if (delete) {
                        deleteBookmarks(epubBookmark)
                    } else if (!containsBookmark(epubBookmark)) {
                        bookmarksViewModel.addBookmark(epubBookmark)
                    }
                    // Cancelling the timer after its single run ends its background thread.
                    timer.cancel()
                }
            },
            UPDATE_SETTINGS_DELAY
        )
        updateBookmarkTimer = timer
    }

    /**
     * The loading callback can arrive after this fragment has been detached, so the overlay is
     * touched only while isAdded is true.
     */
    override fun onContentLoadingStarted() {
        if (isAdded) {
            hideCoverProgress()
        }
    }

    override fun onChangeFullScreenMode() {
        changeFullScreenMode()
    }

    override fun onAudioStateChanged() {
        mediaOverlayManager?.playOrPause()
    }

    /**
     * Stores the ids on readerState, so this callback needs a reader state to have been delivered
     * first.
     */
    override fun onMediaOverlayIdsReceived(ids: List<String>) {
        readerState.setMediaOverlayIds(ids)
    }

    /**
     * Media overlay callbacks may come from a non-UI thread, so they are posted to the activity's
     * UI thread. They are skipped if the fragment has no activity.
     */
    override fun onMediaOverlayActivated(id: String?) {
        activity?.runOnUiThread {
            onMediaOverlayRequestActionListener.onMediaOverlayActiveElementRequested(currentChapterHref(), id)
        }
    }

    override fun onMediaOverlayStatusChanged(mediaOverlayStatus: EpubMediaOverlayStatus) {
        activity?.runOnUiThread {
            // Uses the nullable binding because the view may already be destroyed by the time the
            // posted block runs.
            _binding?.apply {
                navigationBar.updateMediaOverlayStatus(mediaOverlayStatus)
            }
        }
    }

    /**
     * Each toolbar action toggles its own panel and closes the other two, then hides the keyboard
     * and the content's active controls and pauses playback.
     */
    private fun setupView(view: View) {
        setHasOptionsMenu(true)

        _binding = FragmentEpubReaderBinding.bind(view).apply {
            toolbar.actionHomeUp.setOnClickListener {
                requireActivity().onBackPressed()
                hideKeyboardIfShown()
            }
            toolbar.actionSearch.setOnClickListener {
                showOrHideSearch()
                hideSettingsIfShown()
                hideContentsIfShown()
                hideKeyboardIfShown()
                hideContentActiveControlsIfShown()
                pausePlayerIfRequired()
            }
            toolbar.actionSettings.setOnClickListener {
                showOrHideSettings()
                hideSearchIfShown()
                hideContentsIfShown()
                hideKeyboardIfShown()
                hideContentActiveControlsIfShown()
                pausePlayerIfRequired()
            }
            toolbar.actionContents.setOnClickListener {
                showOrHideContents()
                hideSearchIfShown()
                hideSettingsIfShown()
                hideKeyboardIfShown()
                hideContentActiveControlsIfShown()
                pausePlayerIfRequired()
            }
            // Created here, so it is ready before onResume, which always runs after onViewCreated.
            fullscreenManager = FullscreenManager(containerLayout, toolbar.root, navigationBar)
        }
    }

    private fun setupViewModel() {
        // Every state emission reapplies the orientation lock and refreshes the navigation bar.
        readerStateViewModel.readerState.observe(
            viewLifecycleOwner,
            { state ->
                readerState = state
                changeOrientation(readerState.orientationMode)
                binding.navigationBar.updateReaderState(readerState)
            }
        )

        readerStateViewModel.readerPosition.observe(
            viewLifecycleOwner,
            { position ->
                readerState.position = position
                if (book != null) {
                    notifyPositionChanged()
                }
            }
        )

        readerStateViewModel.configurationChangeMode.observe(
            viewLifecycleOwner,
            { changeMode -> applyConfigurationChanging(changeMode) }
        )

        readerViewModel.book.observe(
            viewLifecycleOwner,
            { book ->
                this.book = book
                // A book without manifest items cannot be shown, so it is reported and the error
                // dialog finishes the activity.
                if (book.hasManifestItems()) {
                    // The previous manager is released first, so a reloaded book does not leave an
                    // earlier manager still active.
                    mediaOverlayManager?.release()
                    mediaOverlayManager = EpubMediaOverlayManager(book, this)
                    setupContentView()
                    notifyPositionChanged()
                } else {
                    recordException("Book does not have any manifest items.")
                    hideCoverProgress()
                    showErrorDialog()
                }
            }
        )
        // A tap on the content toggles full-screen mode and closes the settings panel.
        readerViewModel.contentClick.observe(
            viewLifecycleOwner,
            {
                changeFullScreenMode()
                hideSettingsIfShown()
            }
        )
        // Picking a table-of-contents item, highlight, bookmark or search result closes its panel
        // and returns to full-screen reading.
        tocViewModel.currentTocItem.observe(
            viewLifecycleOwner,
            {
                hideContentsIfShown()
                enableFullScreenMode()
            }
        )
        highlightsViewModel.currentHighlight.observe(
            viewLifecycleOwner,
            {
                hideContentsIfShown()
                enableFullScreenMode()
            }
        )
        bookmarksViewModel.currentBookmark.observe(
            viewLifecycleOwner,
            {
                hideContentsIfShown()
                enableFullScreenMode()
            }
        )
        searchViewModel.currentSearchResult.observe(
            viewLifecycleOwner,
            {
                hideSearchIfShown()
                enableFullScreenMode()
            }
        )
    }

    private fun setupContentView() {
        book?.let {
            // The view mode picks the fragment type. The fragment is then used as the highlight,
            // configuration, page-turn, controls and media overlay request listener, so both types
            // must implement those interfaces.
            val contentFragment = when (readerState.viewMode) {
                EpubViewMode.PAGE -> EpubPageContentFragment.newInstance()
                EpubViewMode.SCROLL -> EpubScrollContentFragment.newInstance()
            }

            with(contentFragment) {
                setOnSelectedTextActionListener(onSelectedTextActionListener)
                setOnContentLoadingListener(this@EpubReaderFragment)
                setOnFullScreenModeChangeListener(this@EpubReaderFragment)
                // The assertion holds because the book observer creates the manager just before it
                // calls this method.
                setOnMediaOverlayReceiveActionListener(mediaOverlayManager!!)
                onHighlightActionPerformListener = this
                onContentConfigurationChangeListener = this
                onPageTurnListener = this
                onContentActiveControlsListener = this
                onMediaOverlayRequestActionListener = this
            }

            mediaOverlayManager?.setOnMediaOverlayRequestActionListener(onMediaOverlayRequestActionListener)

            crashlyticsProvider.setCustomKey(
                "epub_book_view_mode",
                readerState.viewMode.name
            )

            showContent(contentFragment)
            // The content fragment is also passed as the position listener, so navigation bar
            // actions move the content directly.
            binding.navigationBar.setup(
                it,
                readerState,
                contentFragment as EpubOnPositionChangeListener,
                this,
                this
            )
        }
    }

    /**
     * replace removes any previous content fragment, for example the one that was showing before a
     * RELOAD.
     */
    private fun showContent(contentFragment: EpubBaseContentFragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.content_layout, contentFragment as Fragment)
            .commit()
    }

    private fun showOrHideSearch() {
        if (binding.searchLayout.visibility == View.VISIBLE) {
            binding.searchLayout.visibility = View.GONE
        } else {
            binding.searchLayout.visibility = View.VISIBLE
            showSearchIfNotAdded()
        }
    }

    /**
     * Closing the contents or settings panel persists the settings straight away; opening it
     * rebuilds the child fragment.
     */
    private fun showOrHideContents() {
        if (binding.contentsLayout.visibility == View.VISIBLE) {
            binding.contentsLayout.visibility = View.GONE
            updateSettings()
        } else {
            binding.contentsLayout.visibility = View.VISIBLE
            showContents()
        }
    }

    private fun showOrHideSettings() {
        if (binding.settingsLayout.visibility == View.VISIBLE) {
            binding.settingsLayout.visibility = View.GONE
            updateSettings()
        } else {
            binding.settingsLayout.visibility = View.VISIBLE
            showSettings()
        }
    }

    /**
     * The search fragment is added once and then kept, so its state survives hiding and showing
     * the panel. Contents and settings are replaced on every opening.
     */
    private fun showSearchIfNotAdded() {
        val isSearchAdded =
            childFragmentManager.findFragmentByTag("EpubSearchFragment") != null
        if (!isSearchAdded) {
            childFragmentManager.addFragment(
                R.id.search_layout,
                EpubSearchFragment.newInstance(),
                "EpubSearchFragment"
            )
        }
    }

    private fun showContents() {
        // Rebuilt on every opening, so it receives the chapter href of the current position.
        childFragmentManager.replaceFragment(
            R.id.contents_layout,
            EpubContentsFragment.newInstance(currentChapterHref()),
            "EpubSettingsFragment"
        )
    }

    private fun showSettings() {
        childFragmentManager.replaceFragment(
            R.id.settings_layout,
            EpubSettingsFragment.newInstance(),
            "EpubSettingsFragment"
        )
    }

    private fun hideSearchIfShown() {
        if (binding.searchLayout.visibility == View.VISIBLE) {
            binding.searchLayout.visibility = View.GONE
        }
    }

    private fun hideContentsIfShown() {
        if (binding.contentsLayout.visibility == View.VISIBLE) {
            binding.contentsLayout.visibility = View.GONE
        }
    }

    private fun hideSettingsIfShown() {
        if (binding.settingsLayout.visibility == View.VISIBLE) {
            binding.settingsLayout.visibility = View.GONE
        }
    }

    /**
     * RELOAD shows the cover progress and requests the book again, which runs the book observer
     * once more and rebuilds the content fragment. Other modes are applied in place by the current
     * content fragment. Theme colors and system bar colors are refreshed in both cases.
     */
    private fun applyConfigurationChanging(changeMode: EpubConfigurationChangeMode) {
        if (changeMode == EpubConfigurationChangeMode.RELOAD) {
            showCoverProgress()
            requestBook()
        } else {
            onContentConfigurationChangeListener?.onContentConfigurationChanged(readerState, changeMode)
        }

        readerState.theme.themeColors?.let {
            updateThemeColors(it)
        }

        fullscreenManager.updateSystemBarsColorIfSupported(
            requireActivity().window,
            EpubUiTheme.fromAppTheme(requireContext(), readerState.theme.appTheme, readerState.theme.themeColors)
        )
    }

    private fun enableFullScreenMode() {
        fullscreenManager.enableFullScreenMode(requireActivity().window)
    }

    private fun disableFullScreenMode() {
        fullscreenManager.disableFullScreenMode(requireActivity().window)
    }

    /**
     * Looks up the manifest list in the current reading direction and indexes it by the position's
     * chapter index. It requires a loaded book and a valid chapter index.
     */
    private fun currentChapterHref(): String {
        return book!!.manifestItems(readerState.isRtlDirection)[readerState.position.chapterIndex].href
    }

    private fun updateThemeColors(themeColors: ThemeColors) {
        with(binding) {
            val backgroundColor = themeColors.backgroundColor
            // The root view is painted too, so the area behind the toolbar and the navigation bar
            // matches the theme background.
            containerLayout.rootView.setBackgroundColor(backgroundColor)
            toolbar.root.setBackgroundColor(backgroundColor)
            overlayProgressLayout.root.setBackgroundColor(backgroundColor)
            navigationBar.updateThemeColors(themeColors)
        }
    }

    /**
     * Debounces position saves. For example, positions reported at 0, 200 and 400 ms cause a
     * single save of the last one, at about 900 ms.
     */
    private fun updatePosition(position: EpubPosition) {
        updatePositionTimer?.cancel()
        updatePositionTimer = null

        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    readerStateViewModel.updatePosition(position)
                    timer.cancel()
                }
            },
            UPDATE_SETTINGS_DELAY
        )
        updatePositionTimer = timer
    }

    /**
     * Encrypted books get the injected provider bound to this book's number; any other enc type
     * uses the default provider.
     */
    private fun createCryptoProvider(): EpubCryptoProvider {
        return if (EpubEncType.ENCRYPTED == bookData.encType) {
            val provider by inject<EpubCryptoProvider>()
            provider.setBookNumber(bookData.number)
            provider
        } else {
            EpubDefaultCryptoProvider()
        }
    }

    private fun requestBook() {
        readerViewModel.requestBook(bookData.path, createCryptoProvider())
    }

    private fun updateSettings() {
        readerStateViewModel.updateSettings()
    }

    private fun showCoverProgress() {
        coverProgress()?.apply {
            visibility = View.VISIBLE
        }
    }

    private fun hideCoverProgress() {
        coverProgress()?.apply {
            visibility = View.GONE
        }
    }

    /**
     * Null-safe so that the loading and configuration callbacks can call it after the view is
     * gone.
     */
    private fun coverProgress(): FrameLayout? {
        return _binding?.overlayProgressLayout?.root
    }

    /**
     * Passes the current theme so that the full-screen manager can color the system bars to match.
     */
    private fun changeFullScreenMode() {
        fullscreenManager.checkFullScreenMode(
            requireActivity().window,
            EpubUiTheme.fromAppTheme(requireContext(), readerState.theme.appTheme, readerState.theme.themeColors)
        )
    }

    // Deletes every bookmark of the same chapter that lies within the range covered by the given bookmark.
    internal fun deleteBookmarks(selectedBookmark: EpubBookmark) {
        readerState.bookmarks?.filter { it.chapterIndex == selectedBookmark.chapterIndex }?.forEach {
            // The range runs from the selected position to that position plus
            // lastPositionInChapter, inclusive. For example, a selected bookmark at 10 with
            // lastPositionInChapter 5 deletes every bookmark of that chapter positioned from 10 to
            // 15.
            if (it.positionInChapter >= selectedBookmark.positionInChapter &&
                it.positionInChapter <=
                selectedBookmark.positionInChapter + selectedBookmark.lastPositionInChapter
            ) {
                bookmarksViewModel.deleteBookmark(it)
            }
        }
    }

    internal fun containsBookmark(selectedBookmark: EpubBookmark): Boolean {
        // Membership follows EpubBookmark's equality; a null bookmark list counts as not
        // containing it.
        return readerState.bookmarks?.contains(selectedBookmark) ?: false
    }

    private fun changeOrientation(orientationMode: EpubOrientationMode) {
        // Maps the reader's orientation mode onto the activity's requested orientation; ANY leaves
        // the orientation unlocked.
        requireActivity().requestedOrientation = when (orientationMode) {
            EpubOrientationMode.ANY -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            EpubOrientationMode.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            EpubOrientationMode.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun clearOrientationConfiguration() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private fun hideKeyboardIfShown() {
        val activity = requireActivity()
        activity.hideSoftKeyboard(binding.root)
    }

    private fun hideContentActiveControlsIfShown() {
        onContentActiveControlsListener?.onContentActiveControlsHide()
    }

    /**
     * Posted to the content view so that it runs on a later main-thread pass, after the current
     * observer callback has finished.
     */
    private fun notifyPositionChanged() {
        binding.contentLayout.post {
            mediaOverlayManager?.onMediaOverlayPositionChanged(currentChapterHref())
        }
    }

    private fun pausePlayerIfRequired() {
        mediaOverlayManager?.pause()
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which finishes the activity.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_message_book_opening)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int -> requireActivity().finish() }
            .show()
    }

    private fun recordException(message: String) {
        crashlyticsProvider.recordException(Exception(message))
    }

    companion object {
        /**
         * The delay in milliseconds shared by the position and bookmark debounce timers.
         */
        private const val UPDATE_SETTINGS_DELAY = 500L

        const val EXTRA_BOOK_DATA = "epub_book"

        const val TAG = "EpubDetailsFragment"

        @JvmStatic
        fun newInstance(bookData: EpubBookData): EpubReaderFragment {
            return EpubReaderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_BOOK_DATA, bookData)
                }
            }
        }
    }
}
