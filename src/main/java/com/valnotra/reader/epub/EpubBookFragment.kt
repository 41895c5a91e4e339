/*
 * Hosts one EPUB book. It reads the Book from its arguments and asks EpubReaderViewModel to load
 * the file. When the parsed EpubBook arrives, it picks the reflowable or fixed state view model,
 * registers all LiveData observers, and places the matching reader fragment in its child
 * container. The state view model is the hub: transferSettingsToReader turns saved settings into
 * an EpubReaderState, and state, position, highlight and bookmark changes flow back through
 * observers into bookViewModel for storage. Text selections and highlight taps from the web view
 * open one of two context menus; highlight actions first fetch the stored highlight through
 * receiveLocalHighlightWithAction and then act on that copy.
 */
package com.valnotra.reader.epub

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookFontStyle
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.BookHighlightColor
import com.valnotra.common.model.BookHighlightTag
import com.valnotra.common.model.TapZones
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.common.BookBaseFragment
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubBookData
import com.valnotra.reader.epub.core.EpubChapterContent
import com.valnotra.reader.epub.core.EpubEncType
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubLineHeight
import com.valnotra.reader.epub.core.EpubMargins
import com.valnotra.reader.epub.core.EpubOnContentActiveControlsListener
import com.valnotra.reader.epub.core.EpubOnHighlightActionPerformListener
import com.valnotra.reader.epub.core.EpubOnSelectedTextActionListener
import com.valnotra.reader.epub.core.EpubOnWorkModeChangeListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubSelectedText
import com.valnotra.reader.epub.core.EpubVolumeKeysMode
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.EpubZoom
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadEnablingListener
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadPlayFromClickListener
import com.valnotra.reader.epub.core.utils.currentWeight
import com.valnotra.reader.epub.databinding.FragmentEpubBookBinding
import com.valnotra.reader.epub.fixed.EpubFixedReaderFragment
import com.valnotra.reader.epub.fixed.EpubFixedStateViewModel
import com.valnotra.reader.epub.reflowable.EpubReflowableReaderFragment
import com.valnotra.reader.epub.reflowable.EpubReflowableStateViewModel
import com.valnotra.reader.epub.ui.EpubReaderViewModel
import com.valnotra.reader.epub.ui.EpubStateBaseViewModel
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksViewModel
import com.valnotra.reader.epub.ui.highlights.EpubHighlightsViewModel
import com.valnotra.reader.epub.ui.theme.EpubReaderTheme
import com.valnotra.reader.ui.common.OnSearchOpenListener
import com.valnotra.reader.ui.common.contents.highlights.HighlightNotesDialogFragment
import com.valnotra.reader.ui.common.contents.highlights.HighlightsColorPickerDialogFragment
import com.valnotra.reader.ui.common.contents.highlights.HighlightsTagsDialogFragment
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsNoteChangeListener
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsTagsChangeListener
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsTagsReceiveListener
import com.valnotra.reader.ui.common.contents.highlights.OnBookHighlightsTagsRequestListener
import com.valnotra.reader.ui.common.views.HighlightContextMenu
import com.valnotra.reader.ui.common.views.ReaderContextMenu
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import android.content.Intent
import androidx.core.graphics.toColorInt
import app.AutoReadProvider
import app.ColorHelpers
import com.valnotra.common.model.BookAnimationMode
import com.valnotra.common.model.BookHyphenationMode
import com.valnotra.common.model.BookTextAlignment
import com.valnotra.common.model.MediaOverlayAutoplayMode
import com.valnotra.common.model.ReaderTheme as ThemeType
import com.valnotra.common.model.TtsMode
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.common.base.VolumeKeysMode
import com.valnotra.reader.domain.model.reader.ReaderSettings
import com.valnotra.reader.domain.model.reader.ReaderType
import com.valnotra.reader.epub.core.EpubBookAudioRate
import com.valnotra.reader.epub.core.EpubColumnMode
import com.valnotra.reader.epub.core.EpubCryptoProvider
import com.valnotra.reader.epub.core.EpubDefaultCryptoProvider
import com.valnotra.reader.epub.core.EpubOnReaderStubListener
import com.valnotra.reader.epub.core.EpubOrientationMode
import com.valnotra.reader.epub.core.EpubViewMode
import com.valnotra.reader.epub.ui.utils.ArchComponentKt
import com.valnotra.reader.epub.ui.utils.convert
import com.valnotra.reader.common.HighlightCreationMode
import com.valnotra.reader.ui.common.utils.LocationKt
import app.copyToClipboard
import app.shareText
import shared.openUrl
import o.CutoutInsets
import app.SafeInsetsListener
import o.VolumeKeysModeListener
import o.OnColorSelectListener

/**
 * Implements the callbacks that child dialogs, the content fragment and the web view report back
 * to: page turns, selection and highlight taps, note and tag edits, color picks, work-mode
 * changes, auto-read enabling and stub visibility. Most of them are forwarded to the content
 * fragment or to the view models.
 */
internal class EpubBookFragment : BookBaseFragment<FragmentEpubBookBinding>(R.layout.fragment_epub_book),
    OnPageTurnListener,
    EpubOnSelectedTextActionListener,
    OnBookHighlightsNoteChangeListener,
    OnBookHighlightsTagsRequestListener,
    OnBookHighlightsTagsChangeListener,
    EpubOnWorkModeChangeListener,
    OnColorSelectListener,
    EpubOnAutoReadEnablingListener,
    EpubOnReaderStubListener {

    /**
     * Every view model here is obtained with Koin's sharedViewModel, so it is scoped to the host
     * activity and the same instances are seen by the content fragment and by dialogs.
     */
    private val epubReaderViewModel: EpubReaderViewModel by sharedViewModel()

    /**
     * Only one of the two state view models is used for a given book; getStateViewModel chooses it
     * from the book's layout type once the book is parsed.
     */
    private val reflowableReaderStateViewModel: EpubReflowableStateViewModel by sharedViewModel()

    private val fixedReaderStateViewModel: EpubFixedStateViewModel by sharedViewModel()

    private val highlightsViewModel: EpubHighlightsViewModel by sharedViewModel()

    private val bookmarksViewModel: EpubBookmarksViewModel by sharedViewModel()

    private val autoReadViewModel: AutoReadViewModel by sharedViewModel()

    /**
     * Supplies the TextToSpeech engine for the Play action; when it returns no engine, the Play
     * action shows a toast instead.
     */
    private val autoReadProvider: AutoReadProvider by inject()

    /**
     * Assigned in showContent from the content fragment, so any delete callback that reaches it
     * before the content fragment exists throws UninitializedPropertyAccessException.
     */
    private lateinit var onHighlightActionPerformListener: EpubOnHighlightActionPerformListener

    /**
     * Content fragment that receives the page turns forwarded by onPageTurn; page turns that come
     * in while it is still null are dropped.
     */
    private var onPageTurnListener: OnPageTurnListener? = null

    /**
     * Set to the open tags dialog in onTagClicked, so tag lists that arrive from bookViewModel are
     * also handed to that dialog.
     */
    private var onBookHighlightsTagsReceiveListener: OnBookHighlightsTagsReceiveListener? = null

    /**
     * Host activity, cast in onAttach; stub show and hide events are forwarded to it.
     */
    private var onReaderStubListener: EpubOnReaderStubListener? = null

    /**
     * Parsed book, set by the book observer; while it is null, showContent() does nothing.
     */
    private var book: EpubBook? = null

    private var bookmarks: ArrayList<BookBookmark>? = null

    /**
     * Latest stored highlights in the common model; the state view model receives converted copies
     * of the same list.
     */
    private var highlights: List<BookHighlight>? = ArrayList()

    /**
     * Chapter contents from the reader view model; syncDataIfNeeded builds its highlight sync
     * strategy from them and skips the highlight sync while this is null.
     */
    private var bookContent: List<EpubChapterContent>? = null

    /**
     * Highlight colors from bookViewModel; the selection menu gets at most
     * HIGHLIGHTS_COLORS_LAST_USED of them, while the color picker gets the whole list.
     */
    private var highlightColors: List<BookHighlightColor>? = null

    /**
     * Last state emitted by the state view model. It stays null until the first emission, which
     * the state observer uses to apply the screen orientation only once; transferSettingsToReader
     * also prefers its font family.
     */
    private var readerState: EpubReaderState? = null

    /**
     * Assigned first thing in the book observer. onConfigurationChanged and
     * transferSettingsToReader use it, so they rely on the book having been parsed.
     */
    private lateinit var readerStateViewModel: EpubStateBaseViewModel

    /**
     * Host activity, cast in onAttach; it is told whether volume keys are handled by the system or
     * by the reader.
     */
    private var onVolumeKeysModeListener: VolumeKeysModeListener? = null

    /**
     * Together with the two screen sizes below, this is the configuration snapshot taken in
     * onCreate and updated in onConfigurationChanged; comparing against it decides whether the
     * reader must reload.
     */
    private var lastOrientation = 0

    private var lastScreenWidthDp = 0

    private var lastScreenHeightDp = 0

    /**
     * Menu for selected text. It is rebuilt only when missing or hidden; while it is showing, a
     * changed selection just moves it.
     */
    private var readerContextMenu: ReaderContextMenu? = null

    /**
     * Menu for a tapped highlight; it is rebuilt on every tap.
     */
    private var highlightContextMenu: HighlightContextMenu? = null

    /**
     * Last notes dialog opened; addOrUpdateHighlightNote and addNoteIfPossible push the note text
     * into it.
     */
    private var highlightNotesDialogFragment: HighlightNotesDialogFragment? = null

    private var highlightTagsDialogFragment: HighlightsTagsDialogFragment? = null

    /**
     * Cutout insets, captured only in page mode or for fixed layout books and null otherwise; both
     * menus receive them when they position themselves.
     */
    private var cutoutPadding: CutoutInsets? = null

    /**
     * Current text selection. A highlight tap clears it, and a new selection clears bookHighlight,
     * so menu actions work on whichever target was touched last.
     */
    private var selectedText: EpubSelectedText? = null

    /**
     * Current highlight target. It is set by a highlight tap, or by creating a highlight from the
     * selection, in which case selectedText is kept.
     */
    private var bookHighlight: BookHighlight? = null

    private var currentWebView: EpubWebView? = null

    /**
     * This field and the next are assigned in showContent from the content fragment, which must
     * implement both interfaces.
     */
    private lateinit var onContentActiveControlsListener: EpubOnContentActiveControlsListener

    private lateinit var onAutoReadPlayFromClickListener: EpubOnAutoReadPlayFromClickListener

    /**
     * Holds the observer registered by receiveLocalHighlightWithAction so it can remove itself
     * after its first unhandled event.
     */
    private var getHighlightObserver: Observer<SingleEvent<BookHighlight>>? = null

    /**
     * Updated through onAutoReadEnablingChanged; the Play from button in the selection menu is
     * shown only when this is true and the book is reflowable.
     */
    var autoReadEnabled: Boolean = false

    override fun onAutoReadEnablingChanged(enabled: Boolean) {
        autoReadEnabled = enabled
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpubBookBinding =
        FragmentEpubBookBinding::inflate

    /**
     * The host activity must implement both VolumeKeysModeListener and EpubOnReaderStubListener;
     * otherwise the casts throw ClassCastException when the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        onVolumeKeysModeListener = context as VolumeKeysModeListener
        onReaderStubListener = context as EpubOnReaderStubListener
    }

    /**
     * The arguments must hold a Book with a non-null path, as newInstance provides; a missing book
     * or path makes this throw. The screen configuration is recorded here so later changes can be
     * compared against it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val book = requireNotNull(requireArguments().getParcelable<Book>(EXTRA_BOOK))
        currentBook = book

        currentBookPath = currentBook.path!!

        resources.configuration.let {
            lastOrientation = it.orientation
            lastScreenWidthDp = it.screenWidthDp
            lastScreenHeightDp = it.screenHeightDp
        }
    }

    /**
     * Reloads the reader only when the geometry really changes. For example, turning a 411x891 dp
     * portrait screen into an 891x411 dp landscape one changes the orientation and both sizes, so
     * it reloads; a change such as night mode keeps all three and skips the reload. The menus are
     * dismissed in every case because their anchor coordinates are stale.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isOrientationChanged = lastOrientation != newConfig.orientation
        val isSizeChanged = lastScreenWidthDp != newConfig.screenWidthDp || lastScreenHeightDp != newConfig.screenHeightDp

        lastOrientation = newConfig.orientation
        lastScreenWidthDp = newConfig.screenWidthDp
        lastScreenHeightDp = newConfig.screenHeightDp

        if (isOrientationChanged || isSizeChanged) {
            readerStateViewModel.triggerReload()
        }

        dismissMenusIfExists()
    }

    /**
     * Starts the book load and registers observers. Everything that needs the state view model is
     * registered inside the book observer, because which state view model applies is known only
     * once the book's layout is known.
     */
    override fun setupViewModel() {
        epubReaderViewModel.apply {
            // DRM books use the injected crypto provider bound to the book number, which must be
            // non-null; other books use EpubDefaultCryptoProvider. The chosen provider is stored
            // in position and passed to requestBook.
            val position = if (currentBook.drm()) {
                val bookmarkPayload: EpubCryptoProvider by inject()
                bookmarkPayload.bookNumber = currentBook.number!!.toLong()
                bookmarkPayload
            } else {
                EpubDefaultCryptoProvider()
            }
            requestBook(currentBook.path!!, position)
            // This is an anonymous object rather than a lambda so that it can remove itself
            // through this after the first book; the setup below therefore runs once per view.
            book.observe(viewLifecycleOwner, object : Observer<EpubBook> {
                override fun onChanged(book: EpubBook) {
                    // This assignment must come before the observer registrations below, which
                    // call readerStateViewModel.
                    readerStateViewModel = getStateViewModel(book.isFixedLayoutBook().not())

                    this@EpubBookFragment.book = book

                    // Selects the reader type from the layout: a fixed layout gives EPUB_FIXED,
                    // anything else EPUB_REFLOWABLE.
                    readerViewModel.requestReader(if (book.isFixedLayoutBook()) ReaderType.EPUB_FIXED else ReaderType.EPUB_REFLOWABLE)

                    initializeBook()

                    // The unit count is the number of spine items. The language is filled in only
                    // when the Book has none, and the count is persisted only for books that have
                    // a local id.
                    currentBook.apply {
                        contentUnitsCount = book.spineManifestItems.size

                        if (language == null) {
                            language = book.metadata.language
                        }

                        localId?.let { bookViewModel.updateBookContentUnits(it, contentUnitsCount) }
                    }

                    epubReaderViewModel.book.removeObserver(this)
                    bookViewModel.apply {
                        // Each emission replaces currentUserSettings and completes
                        // userSettingsReadyGate; a stored highlight sort type is pushed to the
                        // highlights view model.
                        userSettings.observe(viewLifecycleOwner) {
                            currentUserSettings = it
                            userSettingsReadyGate.complete(Unit)

                            it?.bookHighlightsSortType?.let { sortType ->
                                highlightsViewModel.setCurrentHighlightSortType(sortType)
                            }
                        }
                        // Null and empty lists both become an empty ArrayList, so the state view
                        // model always receives a list; each highlight is converted to the
                        // reader's model.
                        bookHighlights.observe(viewLifecycleOwner) {
                            highlights = it

                            logEvent("bookHighlights. newHighlights: ${it?.size}")
                            readerStateViewModel.updateHighlights(if (it.isNullOrEmpty()) ArrayList() else ArrayList(it.map { highlight -> highlight.convert() }))
                        }
                        bookHighlightSource.observe(viewLifecycleOwner) {

                        }
                        // Same pattern as highlights: bookmarks are kept in the common model and
                        // converted copies go to the state view model, with null mapped to an
                        // empty list.
                        bookBookmarks.observe(viewLifecycleOwner) {
                            bookmarks = it
                            readerStateViewModel.updateBookmarks(if (it.isNullOrEmpty()) ArrayList() else ArrayList(it.map { bookmark -> bookmark.convert() }))
                        }
                        // Tags go to the highlights view model, with null replaced by an empty
                        // list, and to the tags dialog if one was opened, unchanged.
                        bookHighlightsTags.observe(viewLifecycleOwner) {
                            highlightsViewModel.setHighlightsTags(it ?: emptyList())
                            onBookHighlightsTagsReceiveListener?.onBookHighlightsTagsReceived(it)
                        }

                        // Issues the colors request here; the result arrives through
                        // bookHighlightsColors below, and LiveData delivers the latest value to
                        // the observer even if it was set before observe was called.
                        requestLocalBookHighlightsColors()

                        bookHighlightsColors.observe(viewLifecycleOwner) {
                            highlightColors = it
                        }
                        // Export formats and export text are wrapped in single-use events, so each
                        // result is handed on once even when the same value is delivered again to
                        // a new observer.
                        bookHighlightsExportFormats.observe(viewLifecycleOwner) { event ->
                            event?.getContentIfNotHandled()?.let { formats ->
                                highlightsViewModel.setHighlightExportFormats(formats)
                            }
                        }
                        bookHighlightsForExport.observe(viewLifecycleOwner) { event ->
                            event?.getContentIfNotHandled()?.let { text ->
                                highlightsViewModel.setHighlightsForExport(text)
                            }
                        }
                        // The event content is a string resource id, read as a Number and shown in
                        // a long toast.
                        errorMessage.observe(viewLifecycleOwner) { messageResId ->
                            messageResId.getContentIfNotHandled()?.let {
                                Toast.makeText(requireContext(), (it as Number).toInt(), Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }

                    readerStateViewModel.apply {
                        // Orientation is applied only for the first state, while readerState is
                        // still null, so later state changes do not re-lock the screen during
                        // reading.
                        readerState.observe(viewLifecycleOwner) { newReaderState ->
                            if (this@EpubBookFragment.readerState == null) {
                                LocationKt.changeOrientation(requireActivity(), newReaderState.orientationMode.convert())
                            }

                            this@EpubBookFragment.readerState = newReaderState

                            // The cutout padding is tracked in page mode and for fixed layout books
                            if (newReaderState.viewMode == EpubViewMode.PAGE || this@EpubBookFragment.book?.isFixedLayoutBook() == true) {
                                // Each insets dispatch on the root stores the current cutout
                                // padding; in scroll mode for reflowable books, the listener is
                                // removed and the padding cleared so the menus do not offset for
                                // it.
                                ViewCompat.setOnApplyWindowInsetsListener(binding.root, SafeInsetsListener { padding ->
                                    cutoutPadding = padding
                                })

                            } else {
                                cutoutPadding = null

                                ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
                            }

                            // The default view direction always comes from the book, not from the
                            // emitted state.
                            this@EpubBookFragment.readerState?.defaultViewDirection = book.defaultViewDirection()

                            // Tells the host activity whether it should leave volume keys to the
                            // system or route them to the reader.
                            notifyVolumeKeysMode(newReaderState.volumeKeysMode)
                        }
                        // Copies the state the user is still adjusting into ReaderSettings field
                        // by field and hands it to the reader view model unsaved; the reader
                        // property must be non-null by then. Colors become hex strings and the
                        // Float audio rate becomes a Double; currentUserSettings is also refreshed
                        // from the same state.
                        unsavedReaderState.observe(viewLifecycleOwner) { readerState ->
                            val reader = this@EpubBookFragment.reader!!

                            val changedSettings = ReaderSettings().apply {
                                fontFamily = readerState.fontFamily?.familyName
                                fontStyle = readerState.fontStylePreference
                                viewDirection = readerState.customViewDirection?.convert()
                                viewMode = readerState.viewMode.convert()
                                columnMode = readerState.columnMode.convert()
                                lineHeight = readerState.lineHeight.height
                                scaleFactor = readerState.zoom.scaleFactor
                                themeType = readerState.themeConfiguration.readerThemeType
                                themeBackgroundColor = readerState.themeConfiguration.readerThemeColors?.backgroundColor?.let(ColorHelpers::toHexString)
                                themeItemsColor = readerState.themeConfiguration.readerThemeColors?.itemsColor?.let(ColorHelpers::toHexString)
                                themeLinkColor = readerState.themeConfiguration.readerThemeColors?.linkColor?.let(ColorHelpers::toHexString)
                                animationMode = readerState.animationMode
                                verticalMargin = readerState.margins.verticalMargin
                                horizontalMargin = readerState.margins.horizontalMargin
                                orientationMode = readerState.orientationMode.convert()
                                textAlignment = readerState.textAlignment
                                audioRate = readerState.audioRate.value.toDouble()
                                mediaOverlayAutoplayMode = readerState.mediaOverlayAutoplayMode
                                ttsMode = readerState.ttsMode
                                hyphenationMode = readerState.hyphenationMode
                                paragraphSpacing = readerState.paragraphSpacing
                                tapZones = readerState.tapZones
                            }

                            readerViewModel.changeToUnsavedSettings(reader, changedSettings)
                            currentUserSettings = readerState.toUserSettings()
                        }
                        // Each value emitted by toUpdateReaderState is passed to
                        // updateReaderState.
                        collectLatestFlow(Lifecycle.State.CREATED, toUpdateReaderState) { toUpdate ->
                            updateReaderState(toUpdate)
                        }

                        readingPosition.observe(viewLifecycleOwner) { newPosition ->
                            val newBookPosition = newPosition.convert()

                            // While no position is known, the first one is saved; afterwards a
                            // position is saved only when it has changed.
                            if (currentBookPosition?.changed(newBookPosition) ?: true) {
                                currentBookPosition = newBookPosition
                                // The new position is persisted and also set as a crash report
                                // custom key, so the last known position appears in crash reports.
                                bookViewModel.updateBookPosition(currentBook, newBookPosition)

                                crashlyticsProvider.setCustomKey("last_position" , "$newPosition")
                            }
                        }
                    }

                    highlightsViewModel.apply {
                        // A delete removes the highlight from storage and tells the content
                        // fragment to remove it from the page; the event wrapper makes each delete
                        // happen once.
                        toDeleteHighlight.observe(viewLifecycleOwner) { event ->
                            event?.getContentIfNotHandled()?.let {
                                bookViewModel.deleteBookHighlight(currentBook, it.convert())

                                onHighlightActionPerformListener.onHighlightDelete(it)
                            }
                        }
                        updateHighlight.observe(viewLifecycleOwner) {
                            it?.getContentIfNotHandled()?.let { highlight ->
                                bookViewModel.updateBookHighlight(currentBook, highlight.convert())
                            }
                        }
                        // The sort type is persisted only once user settings are loaded; the sort
                        // type itself must be non-null.
                        toUpdateHighlightSortType.observe(viewLifecycleOwner) { sortType ->
                            currentUserSettings?.let {
                                it.bookHighlightsSortType = sortType!!
                                bookViewModel.updateUserSettings(it)
                            }
                        }
                        // Trigger events become bookViewModel requests: export formats are asked
                        // for by the book's external id, and export text by the chosen format.
                        highlightExportFormatsTrigger.observe(viewLifecycleOwner) {
                            it?.getContentIfNotHandled()?.let {
                                bookViewModel.attemptBookHighlightsExportFormatsRequest(currentBook.externalId)
                            }
                        }
                        highlightsForExportTrigger.observe(viewLifecycleOwner) {
                            it?.getContentIfNotHandled()?.let { format ->
                                bookViewModel.requestBookHighlightsForExport(requireContext(), currentBook, format)
                            }
                        }
                        // Tag requests carry an optional search text that is passed straight to
                        // bookViewModel.
                        requestHighlightsTags.observe(viewLifecycleOwner) {
                            it?.getContentIfNotHandled()?.let(bookViewModel::requestBookHighlightsTags)
                        }
                    }

                    bookmarksViewModel.apply {
                        // New and deleted bookmarks are converted back to the common model and
                        // stored through bookViewModel, once per event.
                        newBookmark.observe(viewLifecycleOwner) {
                            it?.getContentIfNotHandled()?.let { newBookmark ->
                                bookViewModel.addBookBookmark(currentBook, newBookmark.convert())
                            }
                        }
                        toDeleteBookmark.observe(viewLifecycleOwner) {
                            it?.getContentIfNotHandled()?.let { bookmark ->
                                bookViewModel.deleteBookBookmark(currentBook, bookmark.convert())
                            }
                        }
                    }
                }
            })

            // When loading finishes, the stored highlights are synced with a preparation strategy
            // built from the event content.
            bookLoaded.observe(viewLifecycleOwner) { highlightsEvent ->
                highlightsEvent?.getContentIfNotHandled()?.let {
                    bookViewModel.syncBookHighlights(currentBook, EpubBookHighlightsSyncPreparationStrategy(it))
                }
            }

            // Keeps the chapter contents for later syncs in syncDataIfNeeded.
            bookContent.observe(viewLifecycleOwner) { this@EpubBookFragment.bookContent = it }
        }

        autoReadViewModel.apply {
            collectLatestFlow(flow = state) { autoReadState ->
            }
        }
    }

    /**
     * Forwards the turn to the content fragment, if one has been shown.
     */
    override fun onPageTurn(pageTurnEvent: PageTurnDirection) {
        onPageTurnListener?.onPageTurn(pageTurnEvent)
    }

    // callback from epub webview
    override fun onEpubTextChanged(currentWebView: EpubWebView, selectedText: EpubSelectedText) {
        logEvent("onEpubTextChanged: $selectedText")

        // Remembers the web view and the selection and drops any tapped highlight, then opens or
        // moves the selection menu and refreshes its color row.
        this.currentWebView = currentWebView
        this.selectedText = selectedText
        bookHighlight = null

        createOrShowEpubContextMenu()
        updateColors()
    }

    // callback from epub webview
    override fun onEpubHighlightClicked(currentWebView: EpubWebView, highlight: EpubHighlight) {
        logEvent("onEpubHighlightClicked: $highlight")

        // A highlight tap makes the converted highlight the target and clears the selection; the
        // highlight menu opens at the tap point.
        bookHighlight = highlight.convert()
        selectedText = null
        this.currentWebView = currentWebView

        createAndShowHighlightContextMenu(highlight.x, highlight.y)
    }

    override fun onBookHighlightsNoteChanged(highlight: BookHighlight) {
        // Dialog callbacks can arrive after the fragment is detached; the guard avoids using the
        // context and child fragment manager in that case.
        if (!isAdded) return

        addOrUpdateHighlightNote(highlight)
    }

    /**
     * The picker reports a color int; highlights store colors as hex strings.
     */
    override fun onColorSelected(color: Int) {
        if (!isAdded) return

        addOrUpdateHighlightWithColor(ColorHelpers.toHexString(color))
    }

    override fun onBookHighlightsTagsRequested(text: String?) {
        bookViewModel.requestBookHighlightsTags(text)
    }

    /**
     * Fetches the stored highlight first, then sends a converted copy through highlightsViewModel
     * with its tag names replacing any previous tags.
     */
    override fun onBookHighlightsTagsChanged(tags: List<BookHighlightTag>) {
        logEvent("onBookHighlightsTagsChanged. size = ${tags.size}")

        receiveLocalHighlightWithAction { currentHighlight ->
            highlightsViewModel.updateHighlight(currentHighlight.convert().apply {
                this.tags = tags.map { it.name }
            })
        }
    }

    /**
     * Builds the initial EpubReaderState from saved reader settings, with a default for each
     * missing value, and hands it to the state view model together with the saved position.
     * currentUserSettings must already be loaded, since its high contrast color is read with !!.
     */
    override suspend fun transferSettingsToReader() {
        // Resolves a color resource id in the current context.
        fun Int.toColor(): Int = ContextCompat.getColor(requireContext(), this)

        // Theme colors come from saved hex strings parsed with toColorInt, which throws on
        // malformed strings; any missing color falls back to the white theme's resource color, and
        // a missing theme type to WHITE.
        val theme = EpubReaderTheme.from(
            requireContext(),
            currentReaderSettings?.themeType ?: ThemeType.WHITE,
            ReaderThemeColors(
                backgroundColor = currentReaderSettings?.themeBackgroundColor?.toColorInt()
                    ?: R.color.settingsThemeWhiteBackground.toColor(),
                itemsColor = currentReaderSettings?.themeItemsColor?.toColorInt()
                    ?: R.color.settingsThemeWhiteText.toColor(),
                linkColor = currentReaderSettings?.themeLinkColor?.toColorInt()
                    ?: R.color.settingsThemeLink.toColor(),
                currentUserSettings!!.themeHighContrastColor
            )
        )

        // Example defaults: with no saved settings, the state is single-column page mode, line
        // height 1.5, zoom 1.0, margins of 1, SLIDE animation and hyphenation off. TTS mode is
        // always ON here, and a session font family wins over the saved one. With no stored
        // position, a fresh EpubPosition is used.
        readerStateViewModel.prepare(
            state = EpubReaderState(
                viewMode = currentReaderSettings?.viewMode?.convert() ?: EpubViewMode.PAGE,
                customViewDirection = currentReaderSettings?.viewDirection?.convert(),
                columnMode = currentReaderSettings?.columnMode?.convert() ?: EpubColumnMode.ONE,
                lineHeight = EpubLineHeight(currentReaderSettings?.lineHeight?.toDouble() ?: 1.5),
                fontFamily = readerState?.fontFamily ?: currentReaderSettings?.resolvedFontFamily,
                fontStylePreference = currentReaderSettings?.fontStyle ?: BookFontStyle.REGULAR,
                zoom = EpubZoom(currentReaderSettings?.scaleFactor?.toDouble() ?: 1.0),
                themeConfiguration = theme.themeConfiguration,
                margins = EpubMargins(
                    verticalMargin = currentReaderSettings?.verticalMargin?.toInt() ?: 1,
                    horizontalMargin = currentReaderSettings?.horizontalMargin?.toInt() ?: 1,
                ),
                orientationMode = currentReaderSettings?.orientationMode?.convert()
                    ?: EpubOrientationMode.ANY,
                volumeKeysMode = currentUserSettings?.volumeKeysMode?.convert()
                    ?: EpubVolumeKeysMode.NONE,
                textAlignment = currentReaderSettings?.textAlignment
                    ?: BookTextAlignment.DEFAULT,
                mediaOverlayAutoplayMode = currentReaderSettings?.mediaOverlayAutoplayMode
                    ?: MediaOverlayAutoplayMode.OFF,
                ttsMode = TtsMode.ON,
                enhancementType = currentBook.enhancementType,
                language = currentBook.language,
                voices = currentUserSettings?.voices ?: hashMapOf(),
                audioRate = EpubBookAudioRate(value = currentReaderSettings?.audioRate?.toFloat() ?: 1.0f),
                animationMode = currentReaderSettings?.animationMode ?: BookAnimationMode.SLIDE,
                hyphenationMode = currentReaderSettings?.hyphenationMode
                    ?: BookHyphenationMode.OFF,
                paragraphSpacing = currentReaderSettings?.paragraphSpacing,
                tapZones = currentReaderSettings?.tapZones ?: TapZones.defaultZones()
            ),
            position = currentBookPosition?.convert() ?: EpubPosition()
        )
    }

    /**
     * Does nothing until the book has been parsed.
     */
    override fun showContent() {
        book?.let {
            showContent(it)
        }
    }

    /**
     * This method and the next forward stub visibility to the host activity.
     */
    override fun onStubShow() {
        onReaderStubListener?.onStubShow()
    }

    override fun onStubHide() {
        onReaderStubListener?.onStubHide()
    }

    // region EpubOnWorkModeChangeListener

    override fun onCurrentWorkModeChanged(mode: EpubWebView.WorkMode) {
        // Keeps only the menu that fits the web view's mode: DEFAULT closes both, HIGHLIGHT closes
        // the selection menu, TEXT_SELECTION closes the highlight menu, and INIT changes nothing.
        when (mode) {
            EpubWebView.WorkMode.DEFAULT -> dismissMenusIfExists()
            EpubWebView.WorkMode.HIGHLIGHT -> dismissReaderContextMenu()
            EpubWebView.WorkMode.TEXT_SELECTION -> dismissHighlightContextMenu()
            EpubWebView.WorkMode.INIT -> Unit
        }
    }

    // endregion

    override fun syncDataIfNeeded() {
        // Reading times are always synced; highlights are synced only once the chapter contents
        // are known.
        bookViewModel.apply {
            syncReadingTimes()
            bookContent?.let { bookContent ->
                syncBookHighlights(currentBook, EpubBookHighlightsSyncPreparationStrategy(bookContent))
            }
        }
    }

    /**
     * Builds the data the content fragment needs; localId and path must be non-null, and drm()
     * decides between the encrypted and decrypted types.
     */
    private fun showContent(book: EpubBook) {
        val epubBookData = EpubBookData(
            currentBook.localId!!.toLong(),
            currentBook.externalId,
            if (currentBook.drm()) EpubEncType.ENCRYPTED else EpubEncType.DECRYPTED,
            currentBook.path!!,
            currentBook.number,
            currentBook.title,
            currentBook.coverUrl,
            currentBook.coverFilePath
        )

        // Records the book's ids, type, status and title as a crash report custom key.
        crashlyticsProvider.setCustomKey("book", "[${currentBook.localId}:${currentBook.externalId}]: ${currentBook.bookType}/${currentBook.bookStatus}/${currentBook.title}")

        // The content fragment follows the book's layout: fixed layout books get
        // EpubFixedReaderFragment, others EpubReflowableReaderFragment.
        val contentFragment = if (book.isFixedLayoutBook()) EpubFixedReaderFragment.newInstance(epubBookData) else EpubReflowableReaderFragment.newInstance(epubBookData)

        // The content fragment must implement each listener interface cast here and below; any
        // failed cast throws ClassCastException.
        onAutoReadPlayFromClickListener = contentFragment as EpubOnAutoReadPlayFromClickListener
        onContentActiveControlsListener = contentFragment as EpubOnContentActiveControlsListener

        childFragmentManager.run {
            // When a reader fragment is already present, one back-stack pop is queued for each
            // entry counted at the start; popBackStack is asynchronous, so the pops run later.
            if (findFragmentByTag("EpubReaderFragment") != null) {
                for (i in 0 until backStackEntryCount) {
                    popBackStack()
                }
            }

            onHighlightActionPerformListener = contentFragment as EpubOnHighlightActionPerformListener

            // Back presses go to the content fragment first.
            setOnBackPressedListener(contentFragment)
            onPageTurnListener = contentFragment as OnPageTurnListener
            onSearchOpenListener = contentFragment as OnSearchOpenListener

            // Replaces whatever is in the content layout, under the same tag that is checked
            // above.
            ArchComponentKt.replaceFragment(
                this,
                R.id.content_layout,
                contentFragment,
                "EpubReaderFragment"
            )
        }
    }

    /**
     * Works on the stored copy, so the content fragment removes exactly the stored highlight and
     * storage deletes that same record.
     */
    private fun deleteHighlight() {
        logEvent("deleteHighlight. bookHighlight: ${bookHighlight.toString()}")

        receiveLocalHighlightWithAction { currentHighlight ->
            onHighlightActionPerformListener.onHighlightDelete(currentHighlight.convert())

            bookViewModel.deleteBookHighlight(currentBook, currentHighlight)
        }
    }

    /**
     * Saves the edited note and mirrors it in the open notes dialog, if any.
     */
    private fun addOrUpdateHighlightNote(highlight: BookHighlight) {
        bookViewModel.updateBookHighlight(currentBook, highlight)

        highlightNotesDialogFragment?.updateNote(highlight.note)
    }

    /**
     * The highlight menu is always rebuilt: the old one is dismissed first, and the new one's
     * actions use bookHighlight, or a stored copy fetched on demand.
     */
    private fun createAndShowHighlightContextMenu(x: Double, y: Double) {
        dismissHighlightContextMenu()

        highlightContextMenu =
            HighlightContextMenu(requireContext()).apply {
                setOnMenuItemClickListener(object : HighlightContextMenu.OnMenuItemClickListener {
                    override fun onUpdateColorClicked() {
                        logEvent("onUpdateColorClicked")

                        // bookHighlight is replaced by the stored copy, so the picker starts from
                        // the stored color and the later onColorSelected updates that record.
                        receiveLocalHighlightWithAction { currentHighlight ->
                            bookHighlight = currentHighlight
                            showColorPickerDialog()

                            release()
                        }
                    }

                    override fun onCopyClicked() {
                        // Copy, search, dictionary, translate and web actions use the highlight's
                        // quote, or an empty string when there is none.
                        requireContext().copyToClipboard(bookHighlight?.quote.orEmpty())

                        Toast.makeText(requireContext(), R.string.toast_clipboard_message_copied, Toast.LENGTH_SHORT).show()

                        release()
                    }

                    override fun onTagClicked() {
                        logEvent("onTagClicked")

                        // Shows the tags dialog at once and registers it to receive tag lists;
                        // once the stored copy arrives, its tag names are preselected, and a
                        // highlight without tags leaves the selection as is.
                        highlightTagsDialogFragment = HighlightsTagsDialogFragment.newInstance()
                        highlightTagsDialogFragment!!.show(childFragmentManager, "HighlightsTagsFragment")

                        onBookHighlightsTagsReceiveListener = highlightTagsDialogFragment!!

                        receiveLocalHighlightWithAction { currentHighlight ->
                            currentHighlight.tags?.let {
                                highlightTagsDialogFragment!!.setSelectedTags(it.map { BookHighlightTag(it) })
                            }
                        }

                        release()
                    }

                    // Opens the notes dialog with the stored copy, then fetches the highlight
                    // again through addNoteIfPossible to push the note text into that dialog.
                    override fun onNoteClicked() {
                        if (!isAdded) return
                        logEvent("onNoteClicked")

                        receiveLocalHighlightWithAction { currentHighlight ->
                            HighlightNotesDialogFragment.newInstance(currentHighlight).also {
                                it.show(childFragmentManager, "CommentsFragment")
                                highlightNotesDialogFragment = it
                            }

                            addNoteIfPossible()
                            release()
                        }
                    }

                    override fun onSearchClicked() {
                        onSearchOpenListener.onOpenSearchWith(bookHighlight?.quote.orEmpty())
                        release()
                    }

                    override fun onDictionaryClicked() {
                        dictionariesViewModel.openDictionary(requireContext(), bookHighlight?.quote.orEmpty())

                        release()
                    }

                    override fun onTranslateClicked() {
                        dictionariesViewModel.openTranslate(
                            requireContext(),
                            bookHighlight?.quote.orEmpty()
                        )

                        release()
                    }

                    override fun onWebClicked() {
                        // The quote is URL-encoded into the query of a web search.
                        requireContext().openUrl("https://www.google.com/search?q=${Uri.encode(bookHighlight?.quote.orEmpty())}")

                        release()
                    }

                    override fun onShareClicked() {
                        shareHighlightIfPossible()
                        release()
                    }

                    override fun onDeleteClicked() {
                        deleteHighlight()
                        release()
                    }

                    // Every action ends by dismissing the menu.
                    fun release() {
                        highlightContextMenu!!.dismiss()
                    }
                })
            }

        // All optional actions are made visible and outside taps do not close the menu; it is
        // shown at the tap point with zero height, offset by the cutout padding.
        highlightContextMenu!!.apply {
            setSearchVisibility(true)
            setDictionaryVisibility(true)
            setTranslateVisibility(true)
            setWebVisibility(true)
            setShareVisibility(true)

            setOutsideTouchable(false)
            show(
                binding.root as View,
                x,
                y,
                0.0,
                cutoutPadding
            )
        }
    }

    /**
     * Looks up the stored highlight asynchronously. It registers a one-shot observer on
     * bookHighlightBy, then asks by local id when bookHighlight has one, otherwise by offset
     * within the current book. The action runs later, when the result is delivered, not before
     * this method returns. bookHighlight must be non-null when it has no local id, or the !!
     * throws.
     */
    private fun receiveLocalHighlightWithAction(search: (currentHighlight: BookHighlight) -> Unit) {
        logEvent("requestLocalHighlight. currentHighlight = $bookHighlight")

        bookViewModel.also { viewModel ->
            getHighlightObserver = Observer { currentHighlightEvent ->
                currentHighlightEvent.getContentIfNotHandled()?.let { currentHighlight ->
                    logEvent("receiveLocalHighlight. highlight = $currentHighlight")

                    // The observer is removed before the action runs, so an action that starts
                    // another lookup does not see this observer fire again.
                    viewModel.bookHighlightBy.removeObserver(getHighlightObserver!!)
                    getHighlightObserver = null

                    search(currentHighlight)
                }
            }

            viewModel.bookHighlightBy.observe(viewLifecycleOwner, getHighlightObserver!!)

            bookHighlight?.localId?.let {
                viewModel.requestBookHighlightById(bookHighlight?.localId!!.toLong())
            } ?: run {
                viewModel.requestBookHighlightByOffset(currentBook, bookHighlight!!)
            }

        }
    }

    /**
     * Fetches the stored highlight again and shows its note in the open notes dialog.
     */
    private fun addNoteIfPossible() {
        if (!isAdded) return
        logEvent("addNoteIfPossible")

        receiveLocalHighlightWithAction { currentHighlight ->
            highlightNotesDialogFragment?.updateNote(currentHighlight.note)
        }
    }

    /**
     * Shares the stored highlight's share URL; nothing is shared when it has none.
     */
    private fun shareHighlightIfPossible() {
        if (!isAdded) return
        logEvent("shareHighlightIfPossible")

        receiveLocalHighlightWithAction { currentHighlight ->
            currentHighlight.shareUrl?.let { requireContext().shareText(it) }
        }
    }

    /**
     * NONE maps to SYSTEM, so the host leaves volume keys to the system; every other mode maps to
     * CUSTOM.
     */
    private fun notifyVolumeKeysMode(volumeKeysMode: EpubVolumeKeysMode) {
        onVolumeKeysModeListener?.let {
            it.onVolumeKeysModeChanged(
                when (volumeKeysMode) {
                    EpubVolumeKeysMode.NONE -> VolumeKeysMode.SYSTEM
                    else -> VolumeKeysMode.CUSTOM
                }
            )
        }
    }

    /**
     * Passes the target's current color, which is null for a plain selection, and the full color
     * list; the list must be an ArrayList or null for the cast to succeed.
     */
    private fun showColorPickerDialog() {
        HighlightsColorPickerDialogFragment.newInstance(bookHighlight?.color, highlightColors as ArrayList<BookHighlightColor>?).show(
            childFragmentManager,
            "ColorPickerDialog"
        )
    }

    /**
     * Builds a new selection menu when there is none or the old one is hidden; while one is
     * showing, a changed selection only moves it to the new x, y and height.
     */
    private fun createOrShowEpubContextMenu() {
        if (readerContextMenu == null || !readerContextMenu!!.isShowing) {
            readerContextMenu = ReaderContextMenu(requireContext()).apply {
                setOnMenuItemClickListener(object : ReaderContextMenu.OnMenuItemClickListener {
                    override fun onBoxSelectionClicked() {
                        super.onBoxSelectionClicked()
                    }

                    // Opening the picker without a highlight target leads, through
                    // onColorSelected, to a new highlight created from the selection.
                    override fun onColorPickerClicked() {
                        showColorPickerDialog()

                        release()
                    }

                    // A quick color either recolors the current highlight or creates one from the
                    // selection.
                    override fun onHighlightColorClicked(color: BookHighlightColor) {
                        addOrUpdateHighlightWithColor(color.color)

                        release()
                    }

                    override fun onCopyClicked() {
                        // Text actions use the selected text, or an empty string when there is no
                        // selection.
                        requireContext().copyToClipboard(selectedText?.text.orEmpty())

                        Toast.makeText(requireContext(), R.string.toast_clipboard_message_copied, Toast.LENGTH_SHORT).show()

                        release()
                    }

                    override fun onSearchClicked() {
                        onSearchOpenListener.onOpenSearchWith(selectedText?.text.orEmpty())

                        release()
                    }

                    override fun onDictionaryClicked() {
                        dictionariesViewModel.openDictionary(requireContext(), selectedText?.text.orEmpty())

                        release()
                    }

                    override fun onTranslateClicked() {
                        dictionariesViewModel.openTranslate(
                            requireContext(),
                            selectedText?.text.orEmpty()
                        )

                        release()
                    }

                    override fun onWebClicked() {
                        requireContext().openUrl("https://www.google.com/search?q=${Uri.encode(selectedText?.text.orEmpty())}")

                        release()
                    }

                    override fun onShareClicked() {
                        requireContext().shareText(selectedText?.text.orEmpty())

                        release()
                    }

                    override fun onPlayClicked() {
                        // Speaks the selected text and flushes anything already queued; when no
                        // engine is available, a short toast says so instead.
                        autoReadProvider.getTextToSpeech()?.speak(selectedText?.text, TextToSpeech.QUEUE_FLUSH, null, null) ?: run {
                            Toast.makeText(requireContext(), R.string.settings_audio_tts_is_unavailable, Toast.LENGTH_SHORT).show()
                        }

                        release()
                    }

                    override fun onPlayFromClicked() {
                        // Starts auto-read at the selection's chapter and start offset, defaulting
                        // to 0, with its media overlay id; the chapter index must be non-null.
                        onAutoReadPlayFromClickListener.onAutoReadPlayFromClicked(
                            selectedText?.chapterIndex!!.toInt(),
                            selectedText?.startOffset?.toInt() ?: 0,
                            selectedText?.mediaOverlayId
                        )

                        release()
                    }

                    // Closes the menu and asks the content fragment to hide its active controls.
                    private fun release() {
                        readerContextMenu!!.dismiss()

                        hideActiveControls()
                    }
                })
            }

            readerContextMenu!!.apply {
                // Play from is offered only for reflowable books with auto-read enabled; the menu
                // is anchored to the selection's coordinates and height, with the cutout padding.
                setPlayFromButtonVisibility(book!!.isFixedLayoutBook().not() && autoReadEnabled)
                setOutsideTouchable(false)
                show(binding.root as View, selectedText!!.x, selectedText!!.y, selectedText!!.height, cutoutPadding)
            }
        } else {
            readerContextMenu?.update(selectedText!!.x, selectedText!!.y, selectedText!!.height, cutoutPadding)
        }
    }

    /**
     * Takes one of two paths. With a highlight target, the stored copy is fetched and saved with
     * the new color. Otherwise the selection becomes a new highlight with chapter title, path,
     * position percentage and creation time; it is stored, and the highlight menu opens in place
     * of the selection menu.
     */
    private fun addOrUpdateHighlightWithColor(color: String) {
        logEvent("addOrUpdateHighlightWithColor. bookHighlight = $bookHighlight")

        hideActiveControls()

        bookHighlight?.let { bookHighlight ->
            receiveLocalHighlightWithAction { currentHighlight ->
                bookViewModel.updateBookHighlight(currentBook, currentHighlight.apply {
                    this.color = color
                })
            }

        } ?: run {
            bookHighlight = selectedText!!.convert().apply {
                this.color = color

                chapterTitle = book!!.chapterName(chapterIndex)
                chapterPath = book!!.chapterPath(chapterIndex)
                // The percentage is computed by currentWeight from the chapter index and the
                // selection's end offset, which must be non-null, against the book's total chapter
                // weights.
                positionPercentage = book!!.chaptersContents.currentWeight(
                    chapterIndex,
                    endOffset!!.toInt(),
                    book!!.totalChaptersWeights
                )
                // The creation time is stored in epoch milliseconds.
                addedAt = System.currentTimeMillis()
            }

            bookViewModel.addBookHighlight(currentBook, bookHighlight!!, false, HighlightCreationMode.USER)

            // The new highlight becomes the target, so the menu opened here acts on it.
            createAndShowHighlightContextMenu(selectedText!!.x, selectedText!!.y)
        }
    }

    /**
     * Offers the first five colors in list order, sorted by their hex strings; for example, a list
     * of seven colors shows its first five, and an empty list gives an empty row.
     */
    private fun updateColors() {
        highlightColors?.let { colors ->
            readerContextMenu?.addColors(
                colors
                    .take(HIGHLIGHTS_COLORS_LAST_USED)
                    .sortedBy { it.color }
            )
        }
    }

    /**
     * The argument is true for reflowable books and false for fixed layout books.
     */
    private fun getStateViewModel(isReflowable: Boolean): EpubStateBaseViewModel {
        return if (isReflowable) reflowableReaderStateViewModel else fixedReaderStateViewModel
    }

    /**
     * Copies the current user settings and replaces only the fields that the reader state holds;
     * currentUserSettings must be loaded.
     */
    internal fun EpubReaderState.toUserSettings(): UserSettings {
        return currentUserSettings!!.copy(
            systemThemeType = themeConfiguration.systemThemeType,
            volumeKeysMode = volumeKeysMode.convert(),
            voices = voices,
            language = language
        )
    }

    /**
     * Both dismiss calls are no-ops when their menu was never created.
     */
    private fun dismissMenusIfExists() {
        dismissReaderContextMenu()
        dismissHighlightContextMenu()
    }

    private fun dismissReaderContextMenu() {
        readerContextMenu?.dismiss()
    }

    private fun dismissHighlightContextMenu() {
        highlightContextMenu?.dismiss()
    }

    /**
     * Requires the content fragment to have been shown, since the listener is lateinit.
     */
    private fun hideActiveControls() {
        onContentActiveControlsListener.onContentActiveControlsHide()
    }

    companion object {

        const val TAG = "EpubBookFragment"

        /**
         * Argument key under which newInstance stores the Book and onCreate reads it back.
         */
        private const val EXTRA_BOOK = "book"

        // number of highlight colors offered in the context menu
        private const val HIGHLIGHTS_COLORS_LAST_USED = 5

        /**
         * Puts the book in the arguments, so the fragment can read it again after being recreated.
         */
        fun newInstance(book: Book): EpubBookFragment {
            return EpubBookFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_BOOK, book)
                }
            }
        }
    }}
