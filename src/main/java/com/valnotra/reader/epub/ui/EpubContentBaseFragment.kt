/*
 * Base fragment for EPUB content that turns navigation requests from the shared table-of-contents,
 * highlight, bookmark and search view models into reader positions and hands them to an
 * `EpubViewManager`. Each request first stops auto-read. It then stores the target in
 * `readingPosition` and calls the view manager. Page turns and position callbacks from the content
 * go to the same view manager and then to the subclass through `updateBookPosition`. Highlight
 * callbacks go to an externally assigned listener. `viewManager` must be non-null whenever a
 * navigation event arrives while the fragment is added, because every navigation path dereferences
 * it with `!!`.
 */
package com.valnotra.reader.epub.ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valnotra.common.model.ReaderInitState
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubBookmark
import com.valnotra.reader.epub.core.EpubChapterAnchor
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubOnBookParseListener
import com.valnotra.reader.epub.core.EpubOnContentActiveControlsListener
import com.valnotra.reader.epub.core.EpubOnContentLoadingListener
import com.valnotra.reader.epub.core.EpubOnFullScreenModeChangeListener
import com.valnotra.reader.epub.core.EpubOnHighlightActionPerformListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnSelectedTextActionListener
import com.valnotra.reader.epub.core.EpubOnWorkModeChangeListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubSearchResult
import com.valnotra.reader.epub.core.EpubTocItem
import com.valnotra.reader.epub.core.EpubViewManager
import com.valnotra.reader.epub.core.EpubVolumeKeysMode
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel
import com.valnotra.reader.epub.core.utils.UtilsKt
import androidx.core.net.toUri
import androidx.viewbinding.ViewBinding
import com.valnotra.reader.common.base.OnPageTurnListener
import com.valnotra.reader.common.base.PageTurnDirection
import com.valnotra.reader.epub.core.EpubOnReaderStubListener
import com.valnotra.reader.epub.core.PositionOrigin
import com.valnotra.reader.epub.ui.bookmarks.EpubBookmarksViewModel
import com.valnotra.reader.epub.ui.highlights.EpubHighlightsViewModel
import com.valnotra.reader.epub.ui.search.EpubSearchViewModel
import com.valnotra.reader.epub.ui.toc.EpubTocViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import o.BindingFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Subclasses supply the view-manager setup, the background, the book-position saving and the state
 * refresh through the four abstract methods below.
 */
abstract class EpubContentBaseFragment<VB : ViewBinding>(
    @LayoutRes layout: Int
) : BindingFragment<VB>(layout),
    OnPageTurnListener,
    EpubOnPositionChangeListener,
    EpubOnHighlightActionPerformListener,
    EpubOnContentActiveControlsListener {

    /**
     * Koin's `sharedViewModel` scopes these to the host activity, so navigation picked in other
     * screens of the same activity reaches this fragment.
     */
    protected val tocViewModel: EpubTocViewModel by sharedViewModel()
    protected val highlightsViewModel: EpubHighlightsViewModel by sharedViewModel()
    protected val bookmarksViewModel: EpubBookmarksViewModel by sharedViewModel()
    protected val searchViewModel: EpubSearchViewModel by sharedViewModel()
    protected val autoReadViewModel: AutoReadViewModel by sharedViewModel()

    /**
     * On table-of-contents navigation to an anchor, `chapterAnchor` is written here; it is skipped
     * silently when this is null.
     */
    var readerState: EpubReaderState? = null
    var book: EpubBook? = null
    /**
     * These lateinit listeners are assigned from outside; reading one before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var onBookParseListener: EpubOnBookParseListener
    lateinit var onFullScreenModeChangeListener: EpubOnFullScreenModeChangeListener
    lateinit var onSelectedTextActionListener: EpubOnSelectedTextActionListener
    lateinit var onReaderStubListener: EpubOnReaderStubListener
    lateinit var onContentLoadingListener: EpubOnContentLoadingListener
    lateinit var onHighlightActionPerformListener: EpubOnHighlightActionPerformListener
    /**
     * Only this listener is assigned by the fragment itself, in `onAttach`.
     */
    lateinit var onWorkModeChangeListener: EpubOnWorkModeChangeListener
        protected set

    protected var readerInitState: ReaderInitState? = null

    // Gate for the first reading position; recreated in setupView()
    var readingPositionReadyGate: CompletableDeferred<Unit> = CompletableDeferred()
        protected set

    /**
     * Set only by navigation requests through `forceReaderPosition`; the `onPositionChanged`
     * callbacks do not update it.
     */
    var readingPosition: EpubPosition? = null
    var viewManager: EpubViewManager? = null

    abstract fun setupViewManager()
    abstract fun setupBackground(color: Int)
    /**
     * Called after every `onPositionChanged` variant, once the view manager has been told.
     */
    abstract fun updateBookPosition(position: EpubPosition)
    abstract fun update(readerState: EpubReaderState)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be a child of a fragment implementing `EpubOnWorkModeChangeListener`;
        // otherwise the cast throws on attach.
        onWorkModeChangeListener = parentFragment as EpubOnWorkModeChangeListener
    }

    override fun setupView() {
        // A fresh, uncompleted gate for each new view, so completion from an earlier view does not
        // carry over.
        readingPositionReadyGate = CompletableDeferred()
    }

    override fun setupViewModel() {
        // Each event-driven source stops auto-read before jumping, so auto-read does not keep
        // moving from the old place.
        subscribe(this, tocViewModel.currentTocItem) { tocItem ->
            autoReadViewModel.toggleStop()
            changePosition(tocItem)
        }
        subscribe(this, tocViewModel.errorMessage) { error ->
            Toast.makeText(context ?: return@subscribe, error as Int, Toast.LENGTH_LONG).show()
        }
        subscribe(this, highlightsViewModel.currentHighlight) { highlight ->
            autoReadViewModel.toggleStop()
            changePosition(highlight)
        }
        subscribe(this, bookmarksViewModel.currentBookmark) { bookmark ->
            autoReadViewModel.toggleStop()
            changePosition(bookmark)
        }
        // Search results come as a flow rather than as `SingleEvent` LiveData, and are collected
        // only while the view is at least STARTED; collection stops when it drops below STARTED
        // and restarts when it returns.
        val currentSearchResult = searchViewModel.currentSearchResult
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                currentSearchResult.collectLatest { searchResult ->
                    autoReadViewModel.toggleStop()
                    changePosition(searchResult as EpubSearchResult)
                }
            }
        }
    }

    // Delivers each event's content only once, while the view lifecycle is active
    private fun <T> subscribe(fragment: Fragment, liveData: LiveData<SingleEvent<T>>, action: (T) -> Unit) {
        // Observes with the view lifecycle owner, so this must run after the view exists. Marking
        // the shared event as handled means a re-observation, for example after the view is
        // recreated, will not repeat the jump.
        liveData.observe(fragment.viewLifecycleOwner) { event ->
            val content = event?.let {
                if (it.hasBeenHandled) {
                    null
                } else {
                    it.hasBeenHandled = true
                    it.content
                }
            }
            if (content != null) {
                action(content)
            }
        }
    }

    /**
     * Volume keys reach here only while the reader has them turn pages (the activity checks the
     * mode that the book fragment hands it).
     */
    override fun onPageTurn(pageTurnEvent: PageTurnDirection) {
        // Page turns are dropped while no view manager is set.
        viewManager?.turnPage(pageTurnEvent)
    }

    override fun onPositionChanged(position: EpubPosition) {
        // Only this plain variant stops auto-read; the anchor and offset variants leave it
        // running.
        autoReadViewModel.toggleStop()
        viewManager?.onPositionChanged(position)
        updateBookPosition(position)
    }

    override fun onPositionChanged(position: EpubPosition, anchor: EpubChapterAnchor) {
        viewManager?.onPositionChanged(position, anchor)
        updateBookPosition(position)
    }

    override fun onPositionChanged(position: EpubPosition, offset: EpubPositionWithOffset) {
        viewManager?.onPositionChanged(position, offset)
        updateBookPosition(position)
    }

    override fun onHighlightAdd(view: EpubWebView, highlight: EpubHighlight) {
        onHighlightActionPerformListener.onHighlightAdd(view, highlight)
    }

    override fun onHighlightDelete(highlight: EpubHighlight) {
        onHighlightActionPerformListener.onHighlightDelete(highlight)
    }

    override fun onHighlightsSet(highlights: List<EpubHighlight>) {
        onHighlightActionPerformListener.onHighlightsSet(highlights)
    }

    /**
     * Ignored when not added. A highlight gives a chapter-level position, and the exact spot is
     * passed separately as a chapter offset from `startOffset`.
     */
    private fun changePosition(highlight: EpubHighlight) {
        if (!isAdded) return
        // Throws if a highlight arrives while added but before a view manager exists.
        val viewManager = this.viewManager!!
        val position = EpubPosition(
            chapterIndex = highlight.chapterIndex,
            positionOrigin = PositionOrigin.HIGHLIGHTS
        )
        forceReaderPosition(position)
        viewManager.onPositionChanged(
            position,
            EpubPositionWithOffset(highlight.chapterIndex, highlight.startOffset, null)
        )
    }

    private fun changePosition(bookmark: EpubBookmark) {
        if (!isAdded) return
        val viewManager = this.viewManager!!
        // Bookmarks carry `positionInChapter`, so no separate offset is needed.
        val position = EpubPosition(
            chapterIndex = bookmark.chapterIndex,
            positionInChapter = bookmark.positionInChapter,
            positionOrigin = PositionOrigin.BOOKMARKS
        )
        forceReaderPosition(position)
        viewManager.onPositionChanged(position)
    }

    private fun changePosition(searchResult: EpubSearchResult) {
        if (!isAdded) return
        val viewManager = this.viewManager!!
        // The search result's `index` serves as the chapter index, both in the position and in the
        // offset.
        val position = EpubPosition(
            chapterIndex = searchResult.index,
            positionOrigin = PositionOrigin.SEARCH
        )
        forceReaderPosition(position)
        viewManager.onPositionChanged(
            position,
            EpubPositionWithOffset(
                searchResult.index,
                searchResult.startOffset,
                null
            )
        )
    }

    private fun changePosition(tocItem: EpubTocItem) {
        if (!isAdded) return
        // `href` must be non-null. When an anchor id is found, the anchor is recorded in
        // `readerState` and sent with the position; otherwise only the chapter position is sent.
        val anchorId = UtilsKt.findAnchorId(tocItem.href!!.toUri())
        val position = EpubPosition(
            chapterIndex = tocItem.chapterIndex,
            positionOrigin = PositionOrigin.TOC
        )
        forceReaderPosition(position)
        if (anchorId != null) {
            val viewManager = this.viewManager!!
            val anchor = EpubChapterAnchor(anchorId, tocItem.chapterIndex)
            readerState?.chapterAnchor = anchor
            viewManager.onPositionChanged(position, anchor)
        } else {
            viewManager!!.onPositionChanged(position)
        }
    }

    /**
     * Only records the target and does not move the view; callers notify the view manager
     * afterwards.
     */
    private fun forceReaderPosition(position: EpubPosition) {
        readingPosition = position
    }

    companion object {
        const val TAG = "EpubContentFragment"
    }
}
