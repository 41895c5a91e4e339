/*
 * Runs the PDF reader screen around the shared reader view model. Its document, position and state
 * can arrive in any order, and openIfReady opens the page view only once all three are present.
 * After that, each page the view reports goes back through OnPDFPageChanged to the reader and
 * highlights view models and the navigation bar. Jumps from the TOC, bookmarks, highlights and the
 * navigation bar go to the view through PDFGotoPage. Toolbar actions show or hide panels hosted as
 * child fragments. A text selection opens a context menu that can add a highlight or pass the text
 * on.
 */
package com.valnotra.reader.pdf.ui

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.radaee.pdf.Document
import com.radaee.pdf.Page
import com.radaee.view.ILayoutView
import com.valnotra.reader.common.base.OnBackPressedListener
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.pdf.ui.annotations.AnnotationsManager
import com.valnotra.reader.pdf.ui.contents.PdfContentsFragment
import com.valnotra.reader.pdf.ui.contents.highlights.PdfHighlightsFragment
import com.valnotra.reader.pdf.ui.contents.bookmarks.PdfBookmarksViewModel
import com.valnotra.reader.pdf.ui.contents.highlights.PdfHighlightsViewModel
import com.valnotra.reader.pdf.ui.contents.toc.PdfTocViewModel
import com.valnotra.reader.pdf.ui.databinding.FragmentPdfReaderBinding
import com.valnotra.reader.pdf.ui.models.Bookmark
import com.valnotra.reader.pdf.ui.models.Highlight
import com.valnotra.reader.ui.common.views.ReaderContextMenu
import com.valnotra.reader.ui.common.settings.advanced.dictionaries.DictionariesViewModel
import com.valnotra.common.model.BookHighlightColor
import android.net.Uri
import app.copyToClipboard
import app.shareText
import shared.openUrl
import com.valnotra.reader.pdf.ui.models.PageLayout
import com.valnotra.reader.pdf.ui.models.ReaderPosition
import com.valnotra.reader.pdf.ui.search.PdfSearchFragment
import com.valnotra.reader.pdf.ui.search.PdfSearchResult
import com.valnotra.reader.pdf.ui.search.PdfSearchViewModel
import com.valnotra.reader.pdf.ui.settings.PdfSettingsFragment
import com.valnotra.reader.pdf.ui.views.BookmarkStateListener
import com.valnotra.reader.pdf.ui.views.NavigationListener
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import o.BindingFragment
import shared.addFragment
import shared.replaceFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shows the PDF document that the reader view model holds, page by page, at the reader's position:
 * page turns (taps, volume keys, the navigation bar) move it, and each new page goes back to the
 * view model as the reading position. Bookmarks are set from the navigation bar; highlights of the
 * pages around the current one are drawn by the annotations manager; the TOC, bookmarks,
 * highlights and search results move the position.
 */
class PdfReaderFragment : BindingFragment<FragmentPdfReaderBinding>(R.layout.fragment_pdf_reader),
    OnBackPressedListener, OnPageTurnListener, NavigationListener, BookmarkStateListener,
    PdfLayoutListener {

    /**
     * Each view model is shared with the host activity through Koin, so the panel fragments that
     * also use sharedViewModel work on these same instances.
     */
    private val readerViewModel: PdfReaderViewModel by sharedViewModel()
    private val tocViewModel: PdfTocViewModel by sharedViewModel()
    private val bookmarksViewModel: PdfBookmarksViewModel by sharedViewModel()
    private val highlightsViewModel: PdfHighlightsViewModel by sharedViewModel()
    private val searchViewModel: PdfSearchViewModel by sharedViewModel()
    private val dictionariesViewModel: DictionariesViewModel by sharedViewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPdfReaderBinding =
        PdfReaderFragmentBindingInflater

    /**
     * openIfReady skips opening when this is the same instance as the view model's document, and
     * the position and state observers treat null as not yet opened. onDestroyView clears it.
     */
    var document: Document? = null

    /**
     * Built at most once per view, from the first state that arrives while the highlights document
     * is known. onDestroyView drops it so that a new view builds its own.
     */
    var annotationsManager: AnnotationsManager? = null

    /** The pages whose highlights are drawn. */
    var lastLoadedWindow: Iterable<Int> = emptyList()

    /** The menu over the selected text. */
    var contextMenu: ReaderContextMenu? = null

    /**
     * All panels and the selection overlay start hidden, so the first tap on each toolbar action
     * opens its panel.
     */
    override fun setupView() {
        binding.toolbar.actionHomeUp.setOnClickListener { requireActivity().finish() }
        binding.toolbar.actionSettings.setOnClickListener { showOrHideSettings() }
        binding.searchLayout.visibility = View.GONE
        binding.contentsLayout.visibility = View.GONE
        binding.highlightsLayout.visibility = View.GONE
        binding.settingsLayout.visibility = View.GONE
        binding.selectionView.visibility = View.GONE
        // Each toolbar action toggles its own panel and closes the others.
        binding.toolbar.actionContents.setOnClickListener {
            // The contents panel is replaced on each opening so that its outline starts at the
            // page shown right then. The highlights and search panels are added only once and keep
            // their state between openings.
            togglePanel(binding.contentsLayout) {
                childFragmentManager.replaceFragment(R.id.contents_layout,
                    PdfContentsFragment.newInstance(binding.pdfView.PDFGetCurrPage()), PdfContentsFragment.TAG)
            }
        }
        binding.toolbar.actionHighlights.setOnClickListener {
            togglePanel(binding.highlightsLayout) { addPanelIfNotAdded(R.id.highlights_layout, PdfHighlightsFragment(), PdfHighlightsFragment.TAG) }
        }
        binding.toolbar.actionSearch.setOnClickListener {
            togglePanel(binding.searchLayout) { addPanelIfNotAdded(R.id.search_layout, PdfSearchFragment.newInstance(), PdfSearchFragment.TAG) }
        }
    }

    /**
     * Whether to open is read before every panel is hidden. Tapping the action of the shown panel
     * therefore closes it, while tapping another action closes the shown panel and opens the new
     * one. The show callback runs only when opening.
     */
    private fun togglePanel(panel: View, show: () -> Unit) {
        val open = panel.visibility != View.VISIBLE
        listOf(binding.searchLayout, binding.contentsLayout, binding.highlightsLayout, binding.settingsLayout)
            .forEach { it.visibility = View.GONE }
        with(binding.toolbar) {
            listOf(actionContents, actionHighlights, actionSearch, actionSettings).forEach { it.isChecked = false }
        }
        if (open) {
            panel.visibility = View.VISIBLE
            show()
        }
        // Only the three panels toggled here have an action to sync; the settings action is kept
        // in step by showOrHideSettings.
        when (panel) {
            binding.contentsLayout -> binding.toolbar.actionContents.isChecked = open
            binding.highlightsLayout -> binding.toolbar.actionHighlights.isChecked = open
            binding.searchLayout -> binding.toolbar.actionSearch.isChecked = open
        }
    }

    private fun addPanelIfNotAdded(containerId: Int, fragment: Fragment, tag: String) {
        // The tag lookup keeps repeated openings from stacking another copy of the same panel
        // fragment.
        if (childFragmentManager.findFragmentByTag(tag) == null) childFragmentManager.addFragment(containerId, fragment, tag)
    }

    override fun setupViewModel() {
        readerViewModel.document.observe(viewLifecycleOwner) { openIfReady() }
        readerViewModel.readerPosition.observe(viewLifecycleOwner) { position ->
            if (document == null) {
                openIfReady()
            } else if (position.index != binding.pdfView.PDFGetCurrPage()) {
                binding.pdfView.PDFGotoPage(position.index)
            }
        }
        readerViewModel.readerState.observe(viewLifecycleOwner) { state ->
            if (document != null) binding.navigationBar.updateReaderState(state) else openIfReady()
            val highlightsDocument = readerViewModel.highlightsDocument.value
            // The manager needs the highlights document, which may arrive after the first state;
            // each later state retries until it can be built.
            if (annotationsManager == null && highlightsDocument != null) {
                annotationsManager = AnnotationsManager(binding.pdfView, highlightsDocument, state.readerTheme)
            }
            // The highlights are cached first and then applied, in a coroutine bound to the view's
            // lifecycle, so the work is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                cacheHighlights(state.highlights)
                applyHighlightsUpdates(state.highlights)
            }
        }
        readerViewModel.initState.observe(viewLifecycleOwner, PdfReaderFragmentAddTagHandler(this)::invoke)
        // The page moves only for an event that has not been handled yet.
        tocViewModel.currentTocItem.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { changePosition(it.chapterIndex, PageLayout.DEFAULT) }
        }
        bookmarksViewModel.currentBookmark.observe(viewLifecycleOwner) { bookmark ->
            changePosition(bookmark.chapterIndex, PageLayout.DEFAULT)
        }
        // A highlight jump is tagged HIGHLIGHTS, unlike TOC and bookmark jumps, which use DEFAULT.
        highlightsViewModel.currentHighlight.observe(viewLifecycleOwner) { highlight ->
            changePosition(highlight.pageIndex, PageLayout.HIGHLIGHTS)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CollectLatestRepeatOnLifecycle(this@PdfReaderFragment, Lifecycle.State.STARTED,
                highlightsViewModel.highlightWindow, this@PdfReaderFragment).invoke(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            launchSearchCollection(this@PdfReaderFragment, Lifecycle.State.STARTED, searchViewModel.currentSearchResult)
        }
    }

    /** Opens the document once it, the position to show and the reader's state are known. */
    private fun openIfReady() {
        // Returns while any of the three values is still missing. The identity check that follows
        // stops a second open when a later observer fires for the same document.
        val doc = readerViewModel.document.value ?: return
        val position = readerViewModel.readerPosition.value ?: return
        val state = readerViewModel.readerState.value ?: return
        if (document === doc) return
        // The fragment is passed as the view's listener, which is how the OnPDF callbacks below
        // reach it.
        binding.pdfView.PDFOpen(doc, this)
        highlightsViewModel.setDocumentPageCount(doc.GetPageCount())
        PdfReaderFragmentDocumentCallback(this, binding, readerViewModel).invoke(doc)
        binding.navigationBar.updateReaderState(state)
        // The jump comes after the open and the navigation bar update, so the view is asked to
        // move only once a document is open.
        binding.pdfView.PDFGotoPage(position.index)
    }

    /**
     * Moves the view and also informs the navigation bar directly, with the origin set after
     * construction because layout is not a constructor parameter. For example, page 30 of 120
     * gives a percent of 25.0. With no document the count is 0 and the percent is 0.0.
     */
    fun changePosition(position: Int, origin: PageLayout) {
        binding.pdfView.PDFGotoPage(position)
        val pageCount = document?.GetPageCount() ?: 0
        binding.navigationBar.onPositionChanged(ReaderPosition(position, percent(position, pageCount)).apply { layout = origin })
    }

    /** The settings panel (PdfSettingsFragment) over the page, added on first opening. */
    private fun showOrHideSettings() {
        // Settings opens over any panel already shown instead of going through togglePanel. Its
        // fragment is added once, and afterwards only the container's visibility changes.
        if (binding.settingsLayout.visibility == View.VISIBLE) {
            binding.settingsLayout.visibility = View.GONE
        } else {
            if (childFragmentManager.findFragmentByTag(PdfSettingsFragment.TAG) == null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.settings_layout, PdfSettingsFragment(), PdfSettingsFragment.TAG)
                    .commit()
            }
            binding.settingsLayout.visibility = View.VISIBLE
        }
        binding.toolbar.actionSettings.isChecked = binding.settingsLayout.visibility == View.VISIBLE
    }

    /**
     * Unlike togglePanel, this only ever closes, clearing the search action's check so that it
     * matches the hidden panel.
     */
    fun hideSearchIfShown() {
        if (binding.searchLayout.visibility == View.VISIBLE) {
            binding.searchLayout.visibility = View.GONE
            binding.toolbar.actionSearch.isChecked = false
        }
    }

    /** Hides the toolbar and the navigation bar, leaving the page alone on screen. */
    fun enableFullScreenMode() {
        binding.toolbar.root.visibility = View.GONE
        binding.navigationBar.visibility = View.GONE
    }

    private fun disableFullScreenMode() {
        binding.toolbar.root.visibility = View.VISIBLE
        binding.navigationBar.visibility = View.VISIBLE
    }

    /** Shows the found match's page with the match's text as the selection. */
    fun markSearchResult(result: PdfSearchResult) {
        // The matched text goes only into the overlay's content description; the page is not moved
        // here.
        binding.selectionView.visibility = View.VISIBLE
        binding.selectionView.contentDescription = result.matchedText
    }

    /**
     * The index is 0-based, so the last of 20 pages (index 19) gives 95.0, not 100. A zero count
     * gives 0.0 instead of dividing by zero.
     */
    private fun percent(index: Int, pageCount: Int) = if (pageCount > 0) index * 100.0 / pageCount else 0.0

    override fun onBackPressed() {
        val panels = listOf(binding.searchLayout, binding.contentsLayout, binding.highlightsLayout, binding.settingsLayout)
        // One back press closes only the first shown panel in this list order. The activity
        // finishes only when no panel is shown.
        val shown = panels.firstOrNull { it.visibility == View.VISIBLE }
        if (shown != null) shown.visibility = View.GONE else requireActivity().finish()
        with(binding.toolbar) {
            // The actions must stay in the same order as the panels, because zip pairs them by
            // position.
            listOf(actionSearch, actionContents, actionHighlights, actionSettings).zip(panels).forEach { (action, panel) -> action.isChecked = panel.visibility == View.VISIBLE }
        }
    }

    override fun onPageTurn(pageTurnEvent: PageTurnDirection) {
        val current = binding.pdfView.PDFGetCurrPage()
        // END moves one page forward and any other direction one page back, counted from the page
        // the view shows now.
        binding.pdfView.PDFGotoPage(if (pageTurnEvent == PageTurnDirection.END) current + 1 else current - 1)
    }

    override fun onPositionChanged(currentPosition: ReaderPosition) {
        binding.pdfView.PDFGotoPage(currentPosition.index)
    }

    override fun onBookmarkStateChanged(bookmark: Bookmark, isBookmarked: Boolean) {
        if (isBookmarked) {
            bookmarksViewModel.addBookmark(bookmark)
        } else {
            // Removal deletes the bookmark stored in the current state for the same page, not the
            // object passed in. If the state is null or has no bookmark on that page, nothing is
            // deleted.
            readerViewModel.currentReaderState()?.bookmarks
                ?.firstOrNull { it.chapterIndex == bookmark.chapterIndex }
                ?.let(bookmarksViewModel::deleteBookmark)
        }
    }

    /**
     * Each page change reported by the view becomes one position, shared by the reader view model,
     * the highlights window and the navigation bar.
     */
    override fun OnPDFPageChanged(pageNo: Int) {
        val pageCount = document?.GetPageCount() ?: 0
        val position = ReaderPosition(pageNo, percent(pageNo, pageCount))
        readerViewModel.changePosition(position)
        highlightsViewModel.onPageChanged(pageNo)
        binding.navigationBar.onPositionChanged(position)
    }

    override fun OnPDFBlankTapped(winxy: FloatArray, pageno: Int) {
        // A tap on empty page space flips full-screen mode, using the toolbar's visibility as the
        // current mode.
        if (binding.toolbar.root.visibility == View.VISIBLE) enableFullScreenMode() else disableFullScreenMode()
    }

    /**
     * The view's remaining callbacks are left empty; of these listener methods, only page changes,
     * blank taps and the end of a selection are acted on.
     */
    override fun OnPDFPageDisplayed(canvas: Canvas, page: ILayoutView.IVPage) {}
    override fun OnPDFPageRendered(page: ILayoutView.IVPage) {}
    override fun OnPDFPageModified(pageNo: Int) {}
    override fun OnPDFAnnotTapped(winxy: FloatArray, pageno: Int, annot: Page.Annotation?) {}
    /** A text selected on the page: the context menu highlights it in a colour, or hands its text on. */
    override fun OnPDFSelectEnd(dispxy: FloatArray, pdfxy: FloatArray, chars: String?) {
        // A null selection becomes an empty string. The page is read here, so a highlight lands on
        // the page where the selection ended.
        val text = chars.orEmpty()
        val page = binding.pdfView.PDFGetCurrPage()
        // Any earlier menu is dismissed first so that only one menu is on screen.
        contextMenu?.dismiss()
        contextMenu = ReaderContextMenu(requireContext()).apply {
            setBoxSelectionVisibility(false)
            setPlayButtonVisibility(false)
            setPlayFromButtonVisibility(false)
            setOnMenuItemClickListener(object : ReaderContextMenu.OnMenuItemClickListener {
                override fun onHighlightColorClicked(color: BookHighlightColor) {
                    // The four pdfxy values become the start and end corners in page coordinates.
                    // No area size is set, so the highlight's style is TEXT.
                    highlightsViewModel.addHighlight(Highlight(pageIndex = page, quote = text, color = color.color,
                        startX = pdfxy[0].toDouble(), startY = pdfxy[1].toDouble(), endX = pdfxy[2].toDouble(), endY = pdfxy[3].toDouble(),
                        addedAt = System.currentTimeMillis()))
                    dismiss()
                }
                override fun onColorPickerClicked() = dismiss()
                override fun onCopyClicked() { requireContext().copyToClipboard(text); dismiss() }
                override fun onSearchClicked() {
                    dismiss()
                    // Search replaces the panel fragment so that it starts with the selected text.
                    // If the search panel is already shown, togglePanel closes it instead and no
                    // fragment is placed.
                    togglePanel(binding.searchLayout) {
                        childFragmentManager.replaceFragment(R.id.search_layout, PdfSearchFragment.newInstance(text), PdfSearchFragment.TAG)
                    }
                }
                override fun onDictionaryClicked() { dictionariesViewModel.openDictionary(requireContext(), text); dismiss() }
                override fun onTranslateClicked() { dictionariesViewModel.openTranslate(requireContext(), text); dismiss() }
                // The text is URL-encoded so that spaces and symbols survive as a query parameter.
                override fun onWebClicked() { requireContext().openUrl("https://www.google.com/search?q=${Uri.encode(text)}"); dismiss() }
                override fun onShareClicked() { requireContext().shareText(text); dismiss() }
            })
            show(binding.root, dispxy[0].toDouble(), dispxy[1].toDouble(), 0.0)
            // Colours are added after the menu is shown; while the colour list is unset, none are
            // added.
            addColors(highlightsViewModel.bookHighlightsColors.value.orEmpty())
        }
    }

    override fun OnPDFSelecting(dispxy: FloatArray, pdfxy: FloatArray) {}
    override fun OnPDFOpenURI(uri: String?) {}
    override fun OnPDFOpenJS(cmd: String?) {}
    override fun OnPDFOpenMovie(path: String?) {}
    override fun OnPDFOpenSound(ms: IntArray?, fname: String?) {}
    override fun OnPDFOpenAttachment(fname: String?) {}
    override fun OnPDFOpen3D(path: String?) {}
    override fun OnPDFOpenRendition(path: String?) {}
    override fun OnPDFZoomStart() {}
    override fun OnPDFZoomEnd() {}
    override fun OnPDFDoubleTapped(pageno: Int, xpdf: Float, ypdf: Float) = false
    override fun OnPDFLongPressed(pageno: Int, xpdf: Float, ypdf: Float) {}
    override fun OnPDFSearchFinished(search_next: Boolean) {}

    override fun onDestroyView() {
        // The menu and the view are closed, and the per-view fields reset, so that the next view
        // opens the document again through openIfReady.
        contextMenu?.dismiss()
        contextMenu = null
        binding.pdfView.PDFClose()
        document = null
        annotationsManager = null
        lastLoadedWindow = emptyList()
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_ARGS = "args"

        fun newInstance(args: PdfReaderArgs) = PdfReaderFragment().apply {
            // PdfReaderArgs is Serializable, so it can go into the Bundle as one value.
            arguments = Bundle().apply { putSerializable(EXTRA_ARGS, args) }
        }
    }
}
