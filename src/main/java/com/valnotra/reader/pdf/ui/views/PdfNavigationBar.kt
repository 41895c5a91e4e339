/*
 * Keeps a navigation bar in step with a document's reading position: a seek bar on a 0..1000
 * scale, chapter and page labels, a bookmark checkbox and a back stack of earlier positions. setup
 * must run before any callback, because the document, TOC list and listeners are lateinit.
 * updateReaderState must also run before a ReaderPosition arrives, because the bookmark check
 * reads readerState. Seek bar offsets go out to the position listener. Positions that come back
 * through onPositionChanged(ReaderPosition) update the bar, labels and bookmark state, and any
 * whose layout is not DEFAULT first push the position being left onto the stack.
 */
package com.valnotra.reader.pdf.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valnotra.common.model.TocItem
import com.valnotra.reader.pdf.ui.R
import com.valnotra.reader.ui.common.databinding.ViewNavigationBarBinding
import com.valnotra.reader.ui.common.views.NavigationBar
import com.radaee.pdf.Document
import com.valnotra.reader.pdf.ui.models.Bookmark
import com.valnotra.reader.pdf.ui.models.PageLayout
import com.valnotra.reader.pdf.ui.models.ReaderPosition
import com.valnotra.reader.pdf.ui.models.PositionConverter
import com.valnotra.reader.pdf.ui.models.isSinglePageRtl
import com.valnotra.reader.pdf.ui.models.ReaderState
import java.util.Stack

class PdfNavigationBar(
    context: Context,
    attrs: AttributeSet? = null,
) : NavigationBar(context, attrs), NavigationListener {

    private lateinit var document: Document
    private lateinit var tocItems: List<TocItem>
    private var currentPosition = ReaderPosition(0, 0.0)
    /**
     * The top of the stack is the most recently left position; removePageFromBackStack replays it.
     */
    private val positionsStack = Stack<ReaderPosition>()
    private lateinit var onPositionChangeListener: NavigationListener
    private lateinit var onBookmarkStateChangeListener: BookmarkStateListener
    private lateinit var readerState: ReaderState

    init {
        val inflater = LayoutInflater.from(context)
        val binding = ViewNavigationBarBinding.inflate(inflater, this, true)
        this.binding = binding
        setupViews(attrs)
    }

    override fun onStaticLabelsChanged() {}

    fun setup(
        document: Document,
        tocItems: List<TocItem>,
        currentPosition: ReaderPosition,
        onPositionChangeListener: NavigationListener,
        onBookmarkStateChangeListener: BookmarkStateListener
    ) {
        this.document = document
        this.tocItems = tocItems
        this.currentPosition = currentPosition
        this.onPositionChangeListener = onPositionChangeListener
        this.onBookmarkStateChangeListener = onBookmarkStateChangeListener

        with(binding.progressSeekBar) {
            // The converter's offset is cut to an Int with toInt to fit this 1000-step range.
            max = 1000
            progress = PositionConverter.toOffset(currentPosition, document.GetPageCount()).toInt()
        }

        // The navigation controls are enabled only when the document has more than one page.
        updateControlsEnabling(document.GetPageCount() > 1, true)
        prepareStaticLabels()
        hideAutoPlayControls()
    }

    override fun onBookmarkStateChanged(isBookmarked: Boolean) {
        onBookmarkStateChangeListener.onBookmarkStateChanged(createBookmark(), isBookmarked)
    }

    /**
     * The bookmark takes the current time, the nearest chapter name and the current page index;
     * the last argument is always 1.
     */
    private fun createBookmark(): Bookmark {
        return Bookmark(
            System.currentTimeMillis(),
            currentName(currentPosition),
            currentPosition.pageIndex(),
            1
        )
    }

    /**
     * Seek bar offsets go to the listener as a page position. currentPosition is only replaced
     * when a position arrives through the ReaderPosition overload.
     */
    override fun onPositionChanged(offset: Double) {
        val currentPosition = PositionConverter.fromOffset(offset, document.GetPageCount())
        onPositionChangeListener.onPositionChanged(currentPosition)
    }

    override fun onFloatLabelsChanged(offset: Double) {
        prepareFloatLabels(offset)
    }

    override fun addPageToBackStack() {
        // This mutates the same ReaderPosition object that is pushed. Marking it DEFAULT stops a
        // popped position from being pushed again if it returns through onPositionChanged.
        currentPosition.layout = PageLayout.DEFAULT

        positionsStack.push(currentPosition)
        updateBackButtonVisibility(isVisible = true)
    }

    override fun removePageFromBackStack() {
        if (positionsStack.isNotEmpty()) {
            // The popped position is sent to the listener, and the back button stays visible only
            // while entries remain.
            val position = positionsStack.pop()

            onPositionChangeListener.onPositionChanged(position)
            updateBackButtonVisibility(isVisible = positionsStack.isNotEmpty())
        }
    }

    override fun onPositionChanged(currentPosition: ReaderPosition) {
        if (currentPosition.layout != PageLayout.DEFAULT) {
            // This runs before currentPosition is replaced below, so the entry pushed is the
            // position being left, not the incoming one.
            addPageToBackStack()
        }
        this.currentPosition = currentPosition
        val offset = PositionConverter.toOffset(currentPosition, document.GetPageCount())
        binding.progressSeekBar.progress = offset.toInt()
        prepareFloatLabels(offset)
        prepareStaticLabels()
        // post defers placing the float label to a later turn of the UI thread's message queue,
        // after the label text set above.
        post { updateFloatLabelX() }
        setupBookmarkState()
    }

    fun updateReaderState(readerState: ReaderState) {
        this.readerState = readerState
        setupLayoutDirection()
        setupBookmarkState()
    }

    private fun prepareFloatLabels(offset: Double) {
        val currentPosition = PositionConverter.fromOffset(offset, document.GetPageCount())

        // With a chapter name the labels read name then page. Without one the page label takes the
        // first slot and the second is blank.
        val name = currentName(currentPosition)
        val page = pageOfPagesLabel(currentPosition)
        setupFloatLabels(
            if (TextUtils.isEmpty(name)) page else name,
            if (TextUtils.isEmpty(name)) "" else page
        )
    }

    private fun prepareStaticLabels() {
        setupStaticLabels(
            currentName(currentPosition),
            pageOfPagesLabel()
        )
    }

    private fun currentName(position: ReaderPosition): String {
        return findNearestName(position.pageIndex())
    }

    private fun findNearestName(pageIndex: Int): String {
        // Walks backward from pageIndex to 0, so a page gets the label of the closest earlier TOC
        // entry that has a non-empty label. For example, with entries at pages 0 and 5, page 7
        // gets page 5's label. If no page matches, it returns an empty string. Each step searches
        // the whole TOC list.
        for (index in pageIndex downTo 0) {
            val name = tocItems
                .find { tocItem -> tocItem.chapterIndex == index }
                ?.label

            if (!TextUtils.isEmpty(name)) {
                return name.orEmpty()
            }
        }
        return ""
    }

    private fun setupLayoutDirection() {
        // The layout is RTL only when the reader state reports a single-page right-to-left mode;
        // every other state is LTR.
        layoutDirection = if (readerState.isSinglePageRtl()) {
            LAYOUT_DIRECTION_RTL
        } else {
            LAYOUT_DIRECTION_LTR
        }
    }

    private fun setupBookmarkState() {
        // A null bookmark list counts as not bookmarked. Otherwise a bookmark matches when its
        // chapterIndex equals the current page index.
        val isBookmarked = readerState.bookmarks?.any {
            it.chapterIndex == currentPosition.pageIndex()
        } ?: false
        binding.staticBookmarkCheckBox.isChecked = isBookmarked
    }

    /**
     * The page number is shown 1-based. For example, pageIndex 0 in a 12-page document passes 1
     * and 12 to page_of_pages.
     */
    private fun pageOfPagesLabel(position: ReaderPosition = currentPosition): String {
        return context.getString(
            R.string.page_of_pages,
            position.pageIndex() + 1,
            document.GetPageCount()
        )
    }

    private fun hideAutoPlayControls() {
        binding.audioLayout.visibility = View.GONE
    }
}
