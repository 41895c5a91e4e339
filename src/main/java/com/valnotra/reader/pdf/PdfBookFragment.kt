/*
 * Hosts a PDF reader for one book and connects the shared PDF view models with the book view
 * model. The Book comes from the fragment arguments, and showContent places a single tagged
 * PdfReaderFragment in the content layout. setupViewModel wires all observers to the view
 * lifecycle. Loaded documents, reading positions, reader state and highlight or bookmark edits go
 * into bookViewModel, while stored highlights, bookmarks, colors, tags and export data flow back
 * into the PDF view models. Most event wrappers are consumed by setting hasBeenHandled, so each
 * payload acts once. transferSettingsToReader builds the first ReaderState from the current
 * settings and the saved position.
 */
package com.valnotra.reader.pdf

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.common.model.BookBookmark
import com.valnotra.common.model.BookHighlight
import com.valnotra.common.model.TapZones
import com.valnotra.common.model.theme.ReaderThemeColors
import com.valnotra.reader.common.BookBaseFragment
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.pdf.databinding.FragmentPdfBookBinding
import com.valnotra.reader.pdf.ui.PdfReaderFragment
import com.valnotra.reader.pdf.ui.PdfReaderTheme
import com.valnotra.reader.pdf.ui.PdfReaderViewModel
import com.valnotra.reader.pdf.ui.contents.bookmarks.PdfBookmarksViewModel
import com.valnotra.reader.pdf.ui.contents.highlights.PdfHighlightsViewModel
import com.valnotra.reader.pdf.ui.utils.convert
import com.valnotra.reader.ui.common.utils.LocationKt.changeOrientation
import com.valnotra.reader.common.HighlightCreationMode
import com.radaee.pdf.Document
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.valnotra.common.model.BookAnimationMode as AnimationMode
import com.valnotra.reader.domain.model.book.BookColumnMode as ColumnMode
import com.valnotra.reader.common.base.OnPageTurnListener
import o.VolumeKeysModeListener as OnVolumeKeysModeListener
import com.valnotra.common.model.BookOrientationMode as OrientationMode
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.pdf.ui.PdfReaderArgs
import com.valnotra.reader.pdf.ui.models.ReaderPosition
import com.valnotra.reader.pdf.ui.models.ReaderState
import com.valnotra.common.model.ReaderTheme as ReaderThemeType
import com.valnotra.reader.domain.model.reader.ReaderType
import com.valnotra.reader.pdf.ui.models.PdfVolumeKeysMode as ReaderVolumeKeysMode
import com.valnotra.reader.domain.model.reader.ReaderSettings as Settings
import com.valnotra.common.model.BookViewMode as ViewMode
import com.valnotra.reader.common.base.VolumeKeysMode as VolumeKeysHandling
import app.ColorHelpers
import com.valnotra.reader.epub.ui.utils.ArchComponentKt

/**
 * Also acts as an OnPageTurnListener, so page turns delivered here reach the child reader.
 */
class PdfBookFragment : BookBaseFragment<FragmentPdfBookBinding>(R.layout.fragment_pdf_book),
    OnPageTurnListener {

    /**
     * Koin's sharedViewModel scopes these to the host activity, so the child reader and contents
     * screens observe the same instances as this fragment.
     */
    private val pdfReaderViewModel: PdfReaderViewModel by sharedViewModel()

    private val bookmarksViewModel: PdfBookmarksViewModel by sharedViewModel()

    private val highlightsViewModel: PdfHighlightsViewModel by sharedViewModel()

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentPdfBookBinding = FragmentPdfBookBinding::inflate

    /**
     * Stays null until the document LiveData first emits, and syncDataIfNeeded does nothing until
     * then.
     */
    private var document: Document? = null

    /**
     * Null until the first state arrives, which is how the state observer detects its first
     * emission.
     */
    private var readerState: ReaderState? = null

    private var onVolumeKeysModeListener: OnVolumeKeysModeListener? = null

    /**
     * Assigned in showContent to the child reader; page turns are dropped while it is null.
     */
    private var onPageTurnListener: OnPageTurnListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the volume-keys listener, otherwise this cast throws
        // ClassCastException during attach.
        onVolumeKeysModeListener = context as OnVolumeKeysModeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments must come from newInstance; both non-null assertions throw if the book or its
        // path is missing.
        currentBook = requireArguments().getParcelable(EXTRA_BOOK)!!
        currentBookPath = currentBook.path!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Re-running showContent is harmless because its tag lookup adds no second reader and only
        // rebinds the page-turn listener.
        showContent()
    }

    override fun setupViewModel() {
        // Reader and highlight-color requests run only while not yet initialized, but every
        // remaining observer is registered on each call.
        if (!initialized) {
            readerViewModel.requestReader(ReaderType.PDF)
            bookViewModel.requestLocalBookHighlightsColors()
        }

        initializeBook()

        pdfReaderViewModel.document.observe(viewLifecycleOwner) { document ->
            this.document = document

            // The page count becomes contentUnitsCount, which the position observer uses to
            // convert reader positions.
            currentBook.contentUnitsCount = document.GetPageCount()
            // Only books that have a local id get their content-unit count stored.
            currentBook.localId?.let { localId ->
                bookViewModel.updateBookContentUnits(localId, currentBook.contentUnitsCount)
            }

            bookViewModel.syncBookHighlights(
                currentBook,
                PdfBookHighlightsSyncPreparationStrategy(document)
            )
        }

        // Converts the reader position against the page count last set by the document observer.
        pdfReaderViewModel.readerPosition.observe(viewLifecycleOwner) { position ->
            val bookPosition = position.convert(currentBook.contentUnitsCount)
            // While no position is known, the first one is persisted; afterwards a position is
            // persisted only when it differs from the previous one.
            val isPositionChanged = currentBookPosition?.changed(bookPosition) ?: true

            // On a change the position is stored locally, persisted and written to the
            // crash-reporting key so a crash report shows the last location.
            if (isPositionChanged == true) {
                currentBookPosition = bookPosition

                bookViewModel.updateBookPosition(currentBook, bookPosition)
                crashlyticsProvider.setCustomKey("last_position", position.toString())
            }
        }

        pdfReaderViewModel.readerState.observe(viewLifecycleOwner) { state ->
            if (readerState == null) {
                // Orientation is applied only for the first state; later orientation changes are
                // not re-applied here.
                changeOrientation(requireActivity(), state.orientationMode)
            }

            readerState = state

            // Every state update tells the host whether volume keys should stay with the system or
            // be handled by the reader.
            notifyVolumeKeysMode(state.volumeKeysMode)
        }

        // Unsaved state changes are sent as temporary reader settings; theme colors become hex
        // strings, and a missing color stays null.
        pdfReaderViewModel.unsavedReaderState.observe(
            viewLifecycleOwner
        ) { state ->
            readerViewModel.changeToUnsavedSettings(
                reader!!,
                Settings().apply {
                    viewDirection = state.viewDirection
                    viewMode = state.viewMode
                    columnMode = state.columnMode
                    themeType = state.readerTheme.readerThemeType
                    themeBackgroundColor = state.readerTheme.readerThemeColors?.backgroundColor?.let(ColorHelpers::toHexString)
                    themeItemsColor = state.readerTheme.readerThemeColors?.itemsColor?.let(ColorHelpers::toHexString)
                    themeLinkColor = state.readerTheme.readerThemeColors?.linkColor?.let(ColorHelpers::toHexString)
                    animationMode = state.animationMode
                    orientationMode = state.orientationMode
                    tapZones = state.tapZones
                }
            )

            // Keeps currentUserSettings in step with the unsaved state, overwriting only the
            // fields that toUserSettings copies.
            currentUserSettings = state.toUserSettings()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches CREATED and is cancelled
            // below it; collectLatest drops an unfinished update when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                pdfReaderViewModel.toUpdateReaderState.collectLatest { updateReaderState ->
                    logEvent("toUpdateReaderState. state = $updateReaderState")

                    bookViewModel.updateUserSettings(updateReaderState.toUserSettings())
                }
            }
        }

        // Settings may be null here; the gate is still completed on every emission.
        bookViewModel.userSettings.observe(viewLifecycleOwner) { settings ->
            currentUserSettings = settings
            userSettingsReadyGate.complete(Unit)

            // The sort type reaches the highlights list only when both the settings and their sort
            // type are non-null.
            settings
                ?.bookHighlightsSortType
                ?.let(highlightsViewModel::setCurrentHighlightSortType)
        }

        bookViewModel.bookHighlights.observe(viewLifecycleOwner) { highlights ->
            pdfReaderViewModel.updateHighlights(
                if (!highlights.isNullOrEmpty()) {
                    // Null or empty highlights become a fresh empty list, so the reader clears its
                    // highlights instead of keeping old ones.
                    highlights.map(BookHighlight::convert) as ArrayList
                } else {
                    ArrayList()
                }
            )
        }

        bookViewModel.createdBookHighlight.observe(viewLifecycleOwner) { createdHighlightWrapper ->
            if (createdHighlightWrapper != null) {
                // An event's content is handed out only once
                val createdHighlight = if (createdHighlightWrapper.hasBeenHandled) {
                    null
                } else {
                    createdHighlightWrapper.hasBeenHandled = true
                    createdHighlightWrapper.content
                }
                createdHighlight?.let {
                    highlightsViewModel.addCreatedHighlight(it.convert())
                }
            }
        }

        bookViewModel.bookBookmarks.observe(viewLifecycleOwner) { bookmarks ->
            pdfReaderViewModel.updateBookmarks(
                if (!bookmarks.isNullOrEmpty()) {
                    // Same handling as highlights: no bookmarks yields an empty list for the
                    // reader.
                    bookmarks.map(BookBookmark::convert) as ArrayList
                } else {
                    ArrayList()
                }
            )
        }

        with(bookViewModel) {
            bookHighlightsColors.observe(viewLifecycleOwner) { highlightsColors ->
                highlightsViewModel.setHighlightsColors(highlightsColors)
            }
            bookHighlightsTags.observe(viewLifecycleOwner) { highlightsTags ->
                highlightsViewModel.setHighlightsTags(highlightsTags.orEmpty())
            }
            bookHighlightsExportFormats.observe(viewLifecycleOwner) { highlightExportFormatsWrapper ->
                if (highlightExportFormatsWrapper != null) {
                    // Export formats are handed to the highlights view model once per wrapper.
                    val highlightExportFormats = if (highlightExportFormatsWrapper.hasBeenHandled) {
                        null
                    } else {
                        highlightExportFormatsWrapper.hasBeenHandled = true
                        highlightExportFormatsWrapper.content
                    }
                    highlightExportFormats?.let {
                        highlightsViewModel.setHighlightExportFormats(it)
                    }
                }
            }
            bookHighlightsForExport.observe(viewLifecycleOwner) { highlightsForExportWrapper ->
                if (highlightsForExportWrapper != null) {
                    // Highlights prepared for export are delivered once per wrapper, like the
                    // formats above.
                    val highlightsForExport = if (highlightsForExportWrapper.hasBeenHandled) {
                        null
                    } else {
                        highlightsForExportWrapper.hasBeenHandled = true
                        highlightsForExportWrapper.content
                    }
                    highlightsForExport?.let {
                        highlightsViewModel.setHighlightsForExport(it)
                    }
                }
            }
            errorMessage.observe(viewLifecycleOwner) { message ->
                val messageId = if (message.hasBeenHandled) {
                    null
                } else {
                    message.hasBeenHandled = true
                    message.content
                }
                if (messageId != null) {
                    Toast.makeText(requireContext(), (messageId as Number).toInt(), Toast.LENGTH_LONG).show()
                }
            }
        }

        with(highlightsViewModel) {
            newHighlight.observe(viewLifecycleOwner) { highlight ->
                highlight?.let { bookViewModel.addBookHighlight(currentBook, it.convert(), false, HighlightCreationMode.USER) }
            }
            deleteHighlight.observe(viewLifecycleOwner) { highlight ->
                bookViewModel.deleteBookHighlight(currentBook, highlight.convert())
            }
            updateHighlight.observe(viewLifecycleOwner) { highlight ->
                bookViewModel.updateBookHighlight(currentBook, highlight.convert())
            }
            requestHighlightsTags.observe(viewLifecycleOwner) { highlightsTagsRequest ->
                if (highlightsTagsRequest != null) {
                    // A tags request is forwarded once, and only when its content is non-null.
                    val request = if (highlightsTagsRequest.hasBeenHandled) {
                        null
                    } else {
                        highlightsTagsRequest.hasBeenHandled = true
                        highlightsTagsRequest.content
                    }
                    request?.let(bookViewModel::requestBookHighlightsTags)
                }
            }
            toUpdateHighlightSortType.observe(viewLifecycleOwner) { highlightSortType ->
                currentUserSettings?.let { settings ->
                    settings.bookHighlightsSortType = highlightSortType
                    bookViewModel.updateUserSettings(settings)
                }
            }
            highlightExportFormatsTrigger.observe(viewLifecycleOwner) { trigger ->
                if (trigger != null) {
                    val triggerContent = if (trigger.hasBeenHandled) {
                        null
                    } else {
                        trigger.hasBeenHandled = true
                        trigger.content
                    }
                    // The trigger content only needs to be non-null; the request itself uses the
                    // book's external id.
                    if (triggerContent != null) {
                        bookViewModel.attemptBookHighlightsExportFormatsRequest(currentBook.externalId)
                    }
                }
            }
            highlightsForExportTrigger.observe(viewLifecycleOwner) { highlightExportFormatWrapper ->
                if (highlightExportFormatWrapper != null) {
                    val highlightExportFormat = if (highlightExportFormatWrapper.hasBeenHandled) {
                        null
                    } else {
                        highlightExportFormatWrapper.hasBeenHandled = true
                        highlightExportFormatWrapper.content
                    }
                    // The chosen export format is passed along with a context and the current
                    // book.
                    highlightExportFormat?.let {
                        bookViewModel.requestBookHighlightsForExport(
                            requireContext(),
                            currentBook,
                            it
                        )
                    }
                }
            }
        }

        with(bookmarksViewModel) {
            newBookmark.observe(viewLifecycleOwner) { bookmark ->
                bookmark?.let { bookViewModel.addBookBookmark(currentBook, it.convert()) }
            }
            toDeleteBookmark.observe(viewLifecycleOwner) { bookmark ->
                bookViewModel.deleteBookBookmark(currentBook, bookmark.convert())
            }
        }
    }

    override fun onPageTurn(pageTurnEvent: PageTurnDirection) {
        // Forwards to the child reader, or drops the turn while none is bound.
        onPageTurnListener?.onPageTurn(pageTurnEvent)
    }

    /**
     * With no reader settings, the state falls back to a WHITE theme, PAGE view, ONE column, ANY
     * orientation, SLIDE animation and default TapZones. currentUserSettings must already be set,
     * because the high-contrast color is read with a non-null assertion.
     */
    override suspend fun transferSettingsToReader() {
        val theme = PdfReaderTheme.from(
            requireContext(),
            currentReaderSettings?.themeType ?: ReaderThemeType.WHITE,
            ReaderThemeColors(
                ColorHelpers.parseColor(currentReaderSettings?.themeBackgroundColor),
                ColorHelpers.parseColor(currentReaderSettings?.themeItemsColor),
                ColorHelpers.parseColor(currentReaderSettings?.themeLinkColor),
                currentUserSettings!!.themeHighContrastColor
            )
        )

        pdfReaderViewModel.prepare(
            ReaderState(
                readerTheme = theme.themeConfiguration,
                viewMode = currentReaderSettings?.viewMode ?: ViewMode.PAGE,
                columnMode = currentReaderSettings?.columnMode ?: ColumnMode.ONE,
                volumeKeysMode = currentUserSettings?.volumeKeysMode?.convert()
                    ?: ReaderVolumeKeysMode.NONE,
                viewDirection = currentReaderSettings?.viewDirection,
                orientationMode = currentReaderSettings?.orientationMode ?: OrientationMode.ANY,
                animationMode = currentReaderSettings?.animationMode ?: AnimationMode.SLIDE,
                tapZones = currentReaderSettings?.tapZones ?: TapZones()
            ),
            currentBookPosition?.convert() ?: ReaderPosition(0, 0.0)
        )
    }

    override fun showContent() {
        // Records the book's ids, type, status and title so crash reports identify the open book.
        crashlyticsProvider.setCustomKey(
            "book",
            "[${currentBook.localId}:${currentBook.externalId}]: " +
                    "${currentBook.bookType}/${currentBook.bookStatus}/${currentBook.title}"
        )

        childFragmentManager.let { fragmentManager ->
            if (fragmentManager.findFragmentByTag("PdfReaderFragment") == null) {
                val readerFragment = PdfReaderFragment.newInstance(
                    PdfReaderArgs(currentBook.path!!, currentBook.number)
                ).also { fragment ->
                    setOnBackPressedListener(fragment)

                    onPageTurnListener = fragment
                }

                ArchComponentKt.addFragment(
                    fragmentManager,
                    R.id.content_layout,
                    readerFragment,
                    "PdfReaderFragment"
                )
            } else {
                // After recreation the existing child is reused; the safe cast yields null if the
                // tag belongs to another type.
                onPageTurnListener =
                    fragmentManager.findFragmentByTag("PdfReaderFragment") as? PdfReaderFragment
            }
        }
    }

    /**
     * Re-syncs highlights only once a document has been loaded, using the same strategy as the
     * document observer.
     */
    override fun syncDataIfNeeded() {
        val document = this.document
        if (document != null) {
            bookViewModel.syncBookHighlights(
                currentBook,
                PdfBookHighlightsSyncPreparationStrategy(document)
            )
        }
    }

    /**
     * NONE maps to SYSTEM handling, and every other mode maps to CUSTOM.
     */
    private fun notifyVolumeKeysMode(volumeKeysMode: ReaderVolumeKeysMode) {
        onVolumeKeysModeListener?.onVolumeKeysModeChanged(
            when (volumeKeysMode) {
                ReaderVolumeKeysMode.NONE -> VolumeKeysHandling.SYSTEM
                else -> VolumeKeysHandling.CUSTOM
            }
        )
    }

    /**
     * Copies the current user settings and replaces only the system theme type and the volume-keys
     * mode; it requires currentUserSettings to be non-null.
     */
    private fun ReaderState.toUserSettings(): UserSettings = currentUserSettings!!.copy(
        systemThemeType = readerTheme.systemThemeType,
        volumeKeysMode = volumeKeysMode.convert()
    )

    companion object {
        const val TAG = "PdfBookFragment"

        // Argument key that newInstance writes and onCreate reads.
        private const val EXTRA_BOOK = "book"

        // The book is stored as a Parcelable argument, which keeps it across fragment recreation
        // and satisfies what onCreate requires.
        fun newInstance(book: Book) = PdfBookFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_BOOK, book)
            }
        }
    }
}
