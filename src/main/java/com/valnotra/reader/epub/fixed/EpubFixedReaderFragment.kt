/*
 * Shows a fixed-layout EPUB book by linking the shared reader view models to a child content
 * fragment and to the navigation bar. setupViewModel registers the observers. Once a book arrives,
 * each reader state is compared with the last one, passed to the content fragment, and on first
 * use triggers initialize(). initialize waits for the reading position, then requests the content
 * and builds the content fragment, which completes contentReadyGate. The bookContent observer
 * waits on both gates before it sets up the navigation bar, so the bar never sees a null fragment,
 * state or position.
 */
package com.valnotra.reader.epub.fixed

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.valnotra.reader.epub.core.EpubBookData
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubOnBookParseListener
import com.valnotra.reader.epub.core.EpubOnBookmarkStateChangeListener
import com.valnotra.reader.epub.core.EpubOnContentActiveControlsListener
import com.valnotra.reader.epub.core.EpubOnContentLoadingListener
import com.valnotra.reader.epub.core.EpubOnFullScreenModeChangeListener
import com.valnotra.reader.epub.core.EpubOnHighlightActionPerformListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnSelectedTextActionListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStateChangeListener
import com.valnotra.reader.epub.fixed.contents.EpubFixedContentsFragment
import com.valnotra.reader.epub.fixed.higlights.EpubFixedHighlightsFragment
import com.valnotra.reader.epub.fixed.search.EpubFixedSearchFragment
import com.valnotra.reader.epub.fixed.settings.EpubFixedSettingsFragment
import com.valnotra.reader.epub.ui.EpubContentBaseFragment
import com.valnotra.reader.epub.ui.EpubReaderBaseFragment
import com.valnotra.reader.epub.ui.playback.PlaybackOptionsPopover
import com.valnotra.reader.ui.common.utils.FullscreenMode
import kotlinx.coroutines.launch
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.epub.core.EpubOnReaderStubListener as OnReaderStubListener
import com.valnotra.reader.epub.core.EpubViewMode
import com.valnotra.reader.epub.ui.playback.VoiceViewModel
import com.valnotra.reader.epub.ui.utils.ArchComponentKt
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EpubFixedReaderFragment : EpubReaderBaseFragment() {

    companion object {

        const val TAG = "EpubReaderFragment"

        @JvmStatic
        fun newInstance(bookData: EpubBookData): EpubFixedReaderFragment {
            // The book data goes in the arguments bundle under "epub_book", so a fragment the
            // framework recreates gets the same book back.
            val bundle = Bundle()
            bundle.putParcelable("epub_book", bookData)
            return EpubFixedReaderFragment().apply { arguments = bundle }
        }
    }

    /**
     * Assigned only by setupContentView. It stays null until then, and the navigation bar code
     * casts it to EpubOnPositionChangeListener, which is why that code waits for contentReadyGate.
     */
    var contentFragment: EpubContentBaseFragment<*>? = null

    /**
     * Koin's sharedViewModel scopes these to the host activity, so other fragments in the same
     * activity get the same state instance.
     */
    val readerStateViewModel: EpubFixedStateViewModel by sharedViewModel()

    val voiceViewModel: VoiceViewModel by sharedViewModel()

    /**
     * Lazy, so requireContext() runs only on first use, after the fragment is attached.
     */
    val playbackOptionsPopover by lazy { PlaybackOptionsPopover(requireContext()) }

    override fun setupViewModel() {
        super.setupViewModel()
        // The listener sits on the activity's fragment manager, so any fragment there can post
        // "open_playback_options". It is bound to viewLifecycleOwner, so it goes away with this
        // view. Settings and checked toolbar items are closed first, and the show is posted so it
        // runs after the current frame.
        requireActivity().supportFragmentManager.setFragmentResultListener("open_playback_options", viewLifecycleOwner) { _, _ ->
            hideSettingsIfShown()
            uncheckedToolbarItemsIfChecked()
            binding.navigationBar.playbackOptionsButton.post {
                playbackOptionsPopover.show(
                    binding.navigationBar.playbackOptionsButton,
                    readerStateViewModel,
                    autoReadViewModel,
                    voiceViewModel,
                    playbackController,
                    parentFragmentManager,
                    true,
                    false
                )
            }
        }
        // Reader state is observed only after a book is known, so book is set before any state is
        // applied.
        readerViewModel.book.observe(viewLifecycleOwner) { book ->
            if (!isAdded) return@observe

            this.book = book
            readerStateViewModel.readerState.observe(viewLifecycleOwner) { readerState ->
                if (!isAdded) return@observe

                // The new state is compared with the previous stored one. A null mode means
                // nothing needs re-applying, but the state is still stored and forwarded below.
                val changeMode = readerState.configurationChangeMode(this.readerState)
                if (changeMode != null) {
                    applyConfigurationChanging(readerState, changeMode)
                }
                this.readerState = readerState.copy()
                contentFragment?.update(readerState)
                readerState.themeConfiguration.readerThemeColors?.let { updateThemeColors(it) }
                when (initializationMode) {
                    InitializationMode.NOT_INITIALIZED -> {
                        initializationMode = InitializationMode.INITIALIZED
                        readerStateViewModel.readingPosition.observe(viewLifecycleOwner) {
                            readingPosition = it
                            // Completing the gate releases both initialize() and the bookContent
                            // coroutine, which wait on the position.
                            readingPositionReadyGate.complete(Unit)
                        }
                        readerStateViewModel.configurationChangeMode.observe(viewLifecycleOwner) {
                            applyConfigurationChanging(this.readerState!!, it)
                        }
                        readerStateViewModel.highlights.observe(viewLifecycleOwner) {
                            applyConfigurationChanging(this.readerState!!, EpubConfigurationChangeMode.HIGHLIGHTS_UPDATING)
                        }
                        initialize()
                    }
                    InitializationMode.UPDATE -> {
                        initializationMode = InitializationMode.INITIALIZED
                        initialize()
                    }
                    else -> {}
                }
                // Auto-read settings are refreshed on every state emission, not only when a change
                // mode was found.
                autoReadViewModel.setSettings(readerState, true)
            }
        }
        readerViewModel.bookContent.observe(viewLifecycleOwner) { bookContent ->
            lifecycleScope.launch {
                // The navigation bar needs both the content view and the reading position
                contentReadyGate.await()
                // After both gates, book, readerState, readingPosition and contentFragment have
                // all been assigned, so the !! and the casts below rely on this order.
                readingPositionReadyGate.await()
                logEvent("bookContent received. size = ${bookContent.size}")
                binding.navigationBar.setup(
                    book!!,
                    readerState!!,
                    readingPosition!!,
                    contentFragment as EpubOnPositionChangeListener,
                    this@EpubFixedReaderFragment as EpubOnBookmarkStateChangeListener,
                    object : EpubOnAutoReadStateChangeListener {
                        override fun onPlayPauseClicked() {
                            autoReadViewModel.togglePlayPause()
                        }

                        override fun onPlayFromClicked(readingProgress: Int, index: Int, highlight: String?) {
                            autoReadViewModel.togglePlayFrom(readingProgress, index, highlight)
                        }
                    }
                )
                // The voice selection listener is registered only after the bar is set up, using
                // the same state view model the popover shows.
                playbackOptionsPopover.registerVoiceSelectionListener(parentFragmentManager, viewLifecycleOwner, readerStateViewModel)
                binding.navigationBar.apply {
                    onPlaybackOptionsListener = {
                        playbackOptionsPopover.show(
                            binding.navigationBar.playbackOptionsButton,
                            readerStateViewModel,
                            autoReadViewModel,
                            voiceViewModel,
                            playbackController,
                            parentFragmentManager,
                            true,
                            false
                        )
                    }
                }
            }
        }
        readerViewModel.fullScreenMode.observe(viewLifecycleOwner) {
            // The fullscreen toggle and settings hide run only when the event wrapper still yields
            // content.
            it?.getContentIfNotHandled()?.let {
                changeFullScreenMode()
                hideSettingsIfShown()
            }
        }
    }

    /**
     * Does nothing without a book. Only PAGE and SCROLL modes build a fragment. In any other mode
     * contentFragment stays null and contentReadyGate is never completed, so the navigation bar is
     * never set up.
     */
    override fun setupContentView() {
        book?.also {
            when (readerState!!.viewMode) {
                EpubViewMode.PAGE, EpubViewMode.SCROLL -> {
                    contentFragment = EpubFixedPageContentFragment.newInstance().apply {
                        // Fullscreen uses EXCEPT_RESTRICTED, the same mode the overrides at the
                        // end of the class pass.
                        this@EpubFixedReaderFragment.fullscreenManager?.set(this@EpubFixedReaderFragment.requireActivity().window, FullscreenMode.EXCEPT_RESTRICTED)
                        onBookParseListener = this@EpubFixedReaderFragment as EpubOnBookParseListener
                        // The parent fragment must implement the selected-text and stub listener
                        // interfaces, or these casts throw ClassCastException.
                        onSelectedTextActionListener = this@EpubFixedReaderFragment.parentFragment as EpubOnSelectedTextActionListener
                        onReaderStubListener = this@EpubFixedReaderFragment.parentFragment as OnReaderStubListener
                        onContentLoadingListener = this@EpubFixedReaderFragment as EpubOnContentLoadingListener
                        onFullScreenModeChangeListener = this@EpubFixedReaderFragment as EpubOnFullScreenModeChangeListener
                        // Listeners run both ways. The new content fragment receives this
                        // fragment's callbacks, and this fragment routes highlight, page-turn and
                        // control events to it.
                        this@EpubFixedReaderFragment.onHighlightActionPerformListener = this as EpubOnHighlightActionPerformListener
                        this@EpubFixedReaderFragment.onPageTurnListener = this as OnPageTurnListener
                        this@EpubFixedReaderFragment.onContentActiveControlsListener = this as EpubOnContentActiveControlsListener
                    }
                    // Records the view mode as a crash-report key, so reports show which content
                    // fragment was active.
                    crashlyticsProvider.setCustomKey(
                        "epub_book_view_mode",
                        readerState!!.viewMode.name
                    )
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.content_layout, contentFragment!!)
                        // commit() is asynchronous, so the gate below opens before the fragment is
                        // actually attached.
                        commit()
                    }
                    contentReadyGate.complete(Unit)
                }
            }
        }
    }

    /**
     * Runs after the reading position is known. A book with no manifest items is passed to
     * handleFailedBook, and no content is requested for it.
     */
    override fun initialize() {
        lifecycleScope.launch {
            readingPositionReadyGate.await()
            autoReadViewModel.initialize(book!!)
            readerViewModel.apply {
                if (this@EpubFixedReaderFragment.book!!.hasManifestItems()) {
                    requestBookContent()
                    setupContentView()
                    // On an UPDATE re-initialization the bar is already set up, so its listeners
                    // must be pointed at the newly created content fragment.
                    binding.navigationBar.updateListeners(contentFragment as EpubOnPositionChangeListener, this@EpubFixedReaderFragment as EpubOnBookmarkStateChangeListener)
                } else {
                    handleFailedBook(this@EpubFixedReaderFragment.book!!)
                }
            }
        }
    }

    override fun showSearchWith(query: String?) {
        // Search with a query uses replace, so a new query rebuilds the panel. The other panels
        // below are added only when their tag is absent.
        ArchComponentKt.replaceFragment(childFragmentManager, R.id.search_layout, EpubFixedSearchFragment.newInstance(query), "EpubSearchFragment")
    }

    override fun showSearchIfNotAdded() {
        ArchComponentKt.addFragmentIfNotAdded(childFragmentManager, R.id.search_layout, EpubFixedSearchFragment.newInstance(), "EpubSearchFragment")
    }

    override fun showContents() {
        // The contents panel is always replaced and is built with the current chapter href.
        ArchComponentKt.replaceFragment(childFragmentManager, R.id.contents_layout, EpubFixedContentsFragment.Companion.newInstance(currentChapterHref()), "EpubContentsFragment")
    }

    override fun showSettingsIfNotAdded() {
        ArchComponentKt.addFragmentIfNotAdded(childFragmentManager, R.id.settings_layout, EpubFixedSettingsFragment.newInstance(), "EpubSettingsFragment")
    }

    override fun showHighlightsIfNotAdded() {
        ArchComponentKt.addFragmentIfNotAdded(childFragmentManager, R.id.highlights_layout, EpubFixedHighlightsFragment.Companion.newInstance(), "EpubHighlightsFragment")
    }

    override fun changePosition(position: EpubPosition) {
        // Position changes go to the shared state view model rather than to the content fragment
        // directly.
        readerStateViewModel.changePosition(position)
    }

    override fun requestBook() {
        // The book is requested by its path with a newly created crypto provider.
        readerViewModel.requestBook(bookData.path, createCryptoProvider())
    }

    override fun updateSettings() {
        readerStateViewModel.updateSettings()
    }

    override fun changeFullScreenMode() {
        changeFullScreenMode(FullscreenMode.EXCEPT_RESTRICTED)
    }

    override fun enableFullScreenMode() {
        enableFullScreenMode(FullscreenMode.EXCEPT_RESTRICTED)
    }

    override fun disableFullScreenMode() {
        disableFullScreenMode(FullscreenMode.EXCEPT_RESTRICTED)
    }
}
