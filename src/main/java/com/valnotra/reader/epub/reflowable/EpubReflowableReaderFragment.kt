/*
 * Hosts a reflowable EPUB reader and coordinates its view models, child panels and navigation bar.
 * The book from readerViewModel starts observation of the reader state. The first reader state
 * subscribes to position, configuration and highlight updates, then calls initialize. initialize
 * waits for a reading position, prepares auto-read, requests the book content and builds a page or
 * scroll content fragment chosen by view mode. Two gates, one completed when the content fragment
 * is placed and one when a position arrives, hold back navigation bar setup until both exist. The
 * book, readerState and readingPosition fields carry state between the observers.
 */
package com.valnotra.reader.epub.reflowable

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.valnotra.reader.epub.core.EpubOnReaderStubListener as OnReaderStubListener
import com.valnotra.reader.epub.core.EpubViewMode as ViewMode
import com.valnotra.reader.epub.ui.playback.VoiceViewModel
import com.valnotra.reader.epub.ui.utils.ArchComponentKt
import com.valnotra.reader.epub.core.EpubBookData
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnSelectedTextActionListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStateChangeListener
import com.valnotra.reader.epub.reflowable.contents.EpubReflowableContentsFragment
import com.valnotra.reader.epub.reflowable.higlights.EpubReflowableHighlightsFragment
import com.valnotra.reader.epub.reflowable.search.EpubReflowableSearchFragment
import com.valnotra.reader.epub.reflowable.settings.EpubReflowableSettingsFragment
import com.valnotra.reader.epub.ui.EpubContentBaseFragment
import com.valnotra.reader.epub.ui.EpubReaderBaseFragment
import com.valnotra.reader.epub.ui.playback.PlaybackOptionsPopover
import com.valnotra.reader.ui.common.utils.FullscreenMode
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EpubReflowableReaderFragment : EpubReaderBaseFragment() {

    /**
     * Set by setupContentView and cleared in onDestroy. The navigation bar receives it cast to
     * EpubOnPositionChangeListener, so each content fragment assigned here must implement that
     * interface.
     */
    var contentFragment: EpubContentBaseFragment<*>? = null

    private val readerStateViewModel: EpubReflowableStateViewModel by sharedViewModel()

    private val voiceViewModel: VoiceViewModel by sharedViewModel()

    /**
     * Built lazily on first use, because requireContext only succeeds while the fragment is
     * attached.
     */
    private val playbackOptionsPopover: PlaybackOptionsPopover by lazy {
        PlaybackOptionsPopover(requireContext())
    }

    /**
     * Stays USE_ALL until setupContentView picks a view mode: PAGE sets EXCEPT_RESTRICTED and
     * SCROLL sets USE_ALL. The three full-screen overrides below all pass this value on.
     */
    private var fullscreenMode = FullscreenMode.USE_ALL

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so this fragment no longer holds the destroyed content fragment.
        contentFragment = null
    }

    override fun setupViewModel() {
        super.setupViewModel()
        // Listens on the activity's fragment manager, so a request from any fragment there can
        // open the popover. The listener is tied to viewLifecycleOwner and is removed with the
        // view.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "open_playback_options",
            viewLifecycleOwner,
        ) { _, _ ->
            hideSettingsIfShown()
            // Settings and checked toolbar items are cleared first so they do not stay open beside
            // the popover.
            uncheckedToolbarItemsIfChecked()
            // Posting queues the show on the button's message queue, so it runs after the work in
            // progress, with the button as the anchor.
            binding.navigationBar.playbackOptionsButton.post {
                playbackOptionsPopover.show(
                    binding.navigationBar.playbackOptionsButton,
                    readerStateViewModel,
                    autoReadViewModel,
                    voiceViewModel,
                    playbackController,
                    parentFragmentManager,
                    false,
                    true,
                )
            }
        }
        // Each change of the current table-of-contents item puts the reader back into full screen.
        tocViewModel.currentTocItem.observe(viewLifecycleOwner) {
            enableFullScreenMode()
        }
        with(readerViewModel) {
            book.observe(viewLifecycleOwner) { book ->
                if (!isAdded) return@observe
                this@EpubReflowableReaderFragment.book = book
                val readerStateViewModel = this@EpubReflowableReaderFragment.readerStateViewModel
                // The reader state is observed only after a book has been stored, so initialize
                // always finds book set.
                readerStateViewModel.readerState.observe(viewLifecycleOwner) { readerState ->
                    if (!isAdded) return@observe
                    // The new state is compared with the stored previous one, so this must run
                    // before the field is overwritten on the next line. A non-null result names
                    // which change to apply.
                    readerState.configurationChangeMode(this@EpubReflowableReaderFragment.readerState)
                        ?.let { configurationChangeMode ->
                            applyConfigurationChanging(readerState, configurationChangeMode)
                        }
                    // A copy is stored so the next comparison uses a separate instance rather than
                    // the emitted object.
                    this@EpubReflowableReaderFragment.readerState = readerState.copy()
                    contentFragment?.update(readerState)
                    readerState.themeConfiguration.readerThemeColors
                        ?.let { theme -> updateThemeColors(theme) }
                    // On NOT_INITIALIZED, this subscribes to position, configuration and
                    // highlights, then initializes. On UPDATE, it only re-initializes. When
                    // already INITIALIZED, nothing runs here.
                    when (initializationMode) {
                        InitializationMode.NOT_INITIALIZED -> {
                            initializationMode = InitializationMode.INITIALIZED
                            // The first position completes readingPositionReadyGate, which
                            // initialize and the bookContent coroutine wait on.
                            readerStateViewModel.readingPosition.observe(viewLifecycleOwner) { position ->
                                this@EpubReflowableReaderFragment.readingPosition = position
                                readingPositionReadyGate.complete(Unit)
                            }
                            readerStateViewModel.configurationChangeMode.observe(viewLifecycleOwner) {
                                // The !! relies on readerState having been assigned above, before
                                // these observers were registered.
                                applyConfigurationChanging(this@EpubReflowableReaderFragment.readerState!!, it)
                            }
                            readerStateViewModel.highlights.observe(viewLifecycleOwner) {
                                applyConfigurationChanging(
                                    this@EpubReflowableReaderFragment.readerState!!,
                                    EpubConfigurationChangeMode.HIGHLIGHTS_UPDATING,
                                )
                            }
                            initialize()
                        }

                        InitializationMode.UPDATE -> {
                            initializationMode = InitializationMode.INITIALIZED
                            initialize()
                        }

                        else -> {}
                    }
                    // Auto-read settings follow every state emission, whatever the initialization
                    // mode.
                    autoReadViewModel.setSettings(readerState)
                }
            }
            bookContent.observe(viewLifecycleOwner) { bookContent ->
                lifecycleScope.launch {
                    // The navigation bar needs both the content fragment and the reading position
                    contentReadyGate.await()
                    // The wait order does not matter: both gates must be complete before setup,
                    // because it dereferences book, readerState and readingPosition with !!.
                    readingPositionReadyGate.await()
                    logEvent("bookContent received. size = ${bookContent.size}")
                    with(binding.navigationBar) {
                        // contentFragment is passed as the position listener, and this fragment
                        // serves as the second listener argument. Auto-read play and pause
                        // controls are forwarded to autoReadViewModel.
                        setup(
                            this@EpubReflowableReaderFragment.book!!,
                            this@EpubReflowableReaderFragment.readerState!!,
                            this@EpubReflowableReaderFragment.readingPosition!!,
                            contentFragment as EpubOnPositionChangeListener,
                            this@EpubReflowableReaderFragment,
                            object : EpubOnAutoReadStateChangeListener {
                                override fun onPlayPauseClicked() {
                                    this@EpubReflowableReaderFragment.autoReadViewModel.togglePlayPause()
                                }

                                override fun onPlayFromClicked(
                                    pageIndex: Int,
                                    sentenceIndex: Int,
                                    readAloudLanguage: String?,
                                ) {
                                    this@EpubReflowableReaderFragment.autoReadViewModel.togglePlayFrom(
                                        pageIndex,
                                        sentenceIndex,
                                        readAloudLanguage,
                                    )
                                }
                            },
                        )
                    }
                    // Registered only once content exists, with the same readerStateViewModel that
                    // the popover edits.
                    playbackOptionsPopover.registerVoiceSelectionListener(
                        parentFragmentManager,
                        viewLifecycleOwner,
                        readerStateViewModel,
                    )
                    // The navigation bar's playback button opens the same popover as the
                    // fragment-result path. Unlike that path, it does not hide settings or uncheck
                    // toolbar items first.
                    binding.navigationBar.onPlaybackOptionsListener = {
                        playbackOptionsPopover.show(
                            binding.navigationBar.playbackOptionsButton,
                            readerStateViewModel,
                            autoReadViewModel,
                            voiceViewModel,
                            playbackController,
                            parentFragmentManager,
                            false,
                            true,
                        )
                    }
                }
            }
            fullScreenMode.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let {
                    changeFullScreenMode()
                    hideSettingsIfShown()
                }
            }
        }
    }

    override fun setupContentView() {
        // Does nothing while no book has been loaded.
        book?.let {
            // For example, a PAGE view mode yields a page content fragment with fullscreenMode
            // EXCEPT_RESTRICTED. The result is applied to the window at once.
            contentFragment = when (readerState!!.viewMode) {
                ViewMode.PAGE -> {
                    fullscreenMode = FullscreenMode.EXCEPT_RESTRICTED
                    EpubReflowablePageContentFragment.newInstance()
                }

                ViewMode.SCROLL -> {
                    fullscreenMode = FullscreenMode.USE_ALL
                    EpubReflowableScrollContentFragment.newInstance()
                }
            }.apply {
                // fullscreenManager is nullable, in which case the window is left unchanged.
                this@EpubReflowableReaderFragment.fullscreenManager
                    ?.set(this@EpubReflowableReaderFragment.requireActivity().window, fullscreenMode)
                onBookParseListener = this@EpubReflowableReaderFragment
                onSelectedTextActionListener =
                    this@EpubReflowableReaderFragment.parentFragment as EpubOnSelectedTextActionListener
                onReaderStubListener = this@EpubReflowableReaderFragment.parentFragment as OnReaderStubListener
                onContentLoadingListener = this@EpubReflowableReaderFragment
                onFullScreenModeChangeListener = this@EpubReflowableReaderFragment
                // The link runs both ways: the content fragment also becomes this fragment's
                // handler for highlights, configuration changes, page turns and active controls.
                this@EpubReflowableReaderFragment.onHighlightActionPerformListener = this
                this@EpubReflowableReaderFragment.onContentConfigurationChangeListener = this
                this@EpubReflowableReaderFragment.onPageTurnListener = this
                this@EpubReflowableReaderFragment.onContentActiveControlsListener = this
            }
            crashlyticsProvider.setCustomKey("epub_book_view_mode", readerState!!.viewMode.name)
            // Replaces any earlier content fragment in content_layout, for example when the view
            // mode changes and initialize runs again.
            ArchComponentKt.replaceFragment(
                childFragmentManager,
                R.id.content_layout,
                contentFragment!!,
                "EpubContentFragment",
            )
            // Completed only after the fragment is placed, which releases the bookContent
            // coroutine.
            contentReadyGate.complete(Unit)
        }
    }

    override fun initialize() {
        lifecycleScope.launch {
            // auto-read initialization and the content setup below both wait for a known reading
            // position.
            readingPositionReadyGate.await()
            autoReadViewModel.initialize(book!!)
            with(readerViewModel) {
                this@EpubReflowableReaderFragment.book!!.also { book ->
                    if (book.hasManifestItems()) {
                        // Content is requested before the fragment exists. Its arrival is held by
                        // contentReadyGate until setupContentView has run.
                        requestBookContent()
                        setupContentView()
                        // Rebinds the navigation bar to the new content fragment, which matters
                        // when initialize runs again after an UPDATE.
                        binding.navigationBar.updateListeners(
                            contentFragment as EpubOnPositionChangeListener,
                            this@EpubReflowableReaderFragment,
                        )
                    } else {
                        handleFailedBook(book)
                    }
                }
            }
        }
    }

    override fun showSearchWith(query: String?) {
        // Uses replace, so a new query always gets a fresh search panel. showSearchIfNotAdded
        // keeps an existing one.
        ArchComponentKt.replaceFragment(
            childFragmentManager,
            R.id.search_layout,
            EpubReflowableSearchFragment.newInstance(query),
            "EpubSearchFragment",
        )
    }

    override fun showSearchIfNotAdded() {
        ArchComponentKt.addFragmentIfNotAdded(
            childFragmentManager,
            R.id.search_layout,
            EpubReflowableSearchFragment.newInstance(),
            "EpubSearchFragment",
        )
    }

    override fun showContents() {
        ArchComponentKt.replaceFragment(
            childFragmentManager,
            R.id.contents_layout,
            EpubReflowableContentsFragment.newInstance(currentChapterHref()),
            "EpubContentsFragment",
        )
    }

    override fun showSettingsIfNotAdded() {
        ArchComponentKt.addFragmentIfNotAdded(
            childFragmentManager,
            R.id.settings_layout,
            EpubReflowableSettingsFragment.newInstance(),
            "EpubSettingsFragment",
        )
    }

    override fun showHighlightsIfNotAdded() {
        ArchComponentKt.addFragmentIfNotAdded(
            childFragmentManager,
            R.id.highlights_layout,
            EpubReflowableHighlightsFragment.newInstance(),
            "EpubHighlightsFragment",
        )
    }

    override fun changePosition(position: EpubPosition) {
        readerStateViewModel.changePosition(position)
    }

    override fun requestBook() {
        // The book is loaded from bookData.path, with a crypto provider created for each request.
        readerViewModel.requestBook(
            bookData.path,
            createCryptoProvider(),
        )
    }

    override fun updateSettings() {
        readerStateViewModel.updateSettings()
    }

    override fun changeFullScreenMode() {
        // Uses the mode chosen for the current view mode. enableFullScreenMode and
        // disableFullScreenMode below do the same.
        changeFullScreenMode(fullscreenMode)
    }

    override fun enableFullScreenMode() {
        enableFullScreenMode(fullscreenMode)
    }

    override fun disableFullScreenMode() {
        disableFullScreenMode(fullscreenMode)
    }

    companion object {
        const val TAG = "EpubReaderFragment"

        @JvmStatic
        fun newInstance(data: EpubBookData) = EpubReflowableReaderFragment().apply {
            arguments = Bundle().apply {
                putParcelable("epub_book", data)
            }
        }
    }
}
