/*
 * Base class for fixed-layout EPUB view managers. It keeps one web view per chapter in a sorted
 * map, wires each web view's callbacks back to itself when loading, and turns position reports
 * into content display and listener notifications. When constructed, it starts highlighting
 * auto-read anchors in the current web view and collects auto-read state, so playback that reaches
 * an unshown chapter switches to it. `book`, `currentPosition` and the lateinit listeners must be
 * set before loading, position callbacks or the overlay methods run, since reading them unset
 * throws.
 */
package com.valnotra.reader.epub.core.fixed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubChapterAnchor
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubManifestItem
import com.valnotra.reader.epub.core.EpubOnBookParseListener
import com.valnotra.reader.epub.core.EpubOnContentClickListener
import com.valnotra.reader.epub.core.EpubOnContentLoadingListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnSelectedTextActionListener
import com.valnotra.reader.epub.core.EpubOnWebViewSizeReceiveListener
import com.valnotra.reader.epub.core.EpubOnWorkModeChangeListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.EpubWebViewConfig
import com.valnotra.reader.epub.core.autoread.AutoReadHighlightObserver
import com.valnotra.reader.epub.core.autoread.AutoReadPosition
import com.valnotra.reader.epub.core.autoread.AutoReadStateHandler
import app.AutoReadState
import app.MediaOverlayPosition
import app.VisibleContent
import com.valnotra.reader.epub.core.EpubOnReaderStubListener
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logcat.logcat

abstract class EpubFixedBaseViewManager(
    val context: Context,
    val scope: CoroutineScope,
    var readerState: EpubReaderState,
    val overlayProgressBar: View,
    private val autoReadStateHandler: AutoReadStateHandler,
) : EpubOnContentClickListener, EpubFixedViewManager {
    // EpubViewManager is a Java interface, so its listener properties are overridden as accessors.
    private lateinit var bookParseListener: EpubOnBookParseListener
    override fun getOnBookParseListener() = bookParseListener
    override fun setOnBookParseListener(listener: EpubOnBookParseListener) { bookParseListener = listener }
    private lateinit var contentClickListener: EpubOnContentClickListener
    override fun getOnContentClickListener() = contentClickListener
    override fun setOnContentClickListener(listener: EpubOnContentClickListener) { contentClickListener = listener }
    private lateinit var selectedTextActionListener: EpubOnSelectedTextActionListener
    override fun getOnSelectedTextActionListener() = selectedTextActionListener
    override fun setOnSelectedTextActionListener(listener: EpubOnSelectedTextActionListener) { selectedTextActionListener = listener }
    private lateinit var contentLoadingListener: EpubOnContentLoadingListener
    override fun getOnContentLoadingListener() = contentLoadingListener
    override fun setOnContentLoadingListener(listener: EpubOnContentLoadingListener) { contentLoadingListener = listener }
    private lateinit var workModeChangeListener: EpubOnWorkModeChangeListener
    override fun getOnWorkModeChangeListener() = workModeChangeListener
    override fun setOnWorkModeChangeListener(listener: EpubOnWorkModeChangeListener) { workModeChangeListener = listener }
    /**
     * Nullable, unlike the lateinit listeners, so position notifications are skipped rather than
     * throwing while it is unset.
     */
    var onPositionChangeListener: EpubOnPositionChangeListener? = null
    private lateinit var readerStubListener: EpubOnReaderStubListener
    override fun getOnReaderStubListener() = readerStubListener
    override fun setOnReaderStubListener(listener: EpubOnReaderStubListener) { readerStubListener = listener }
    lateinit var book: EpubBook
    /**
     * Keyed by chapter index, so it stays sorted by chapter; lookups for a chapter with no entry
     * yield a null web view, which makes highlight removal and web view calls no-ops.
     */
    var addedChapters = TreeMap<Int, EpubWebViewConfig>()
    /**
     * Read by nearly every method and by the auto-read collector; reading it before the first
     * assignment throws.
     */
    lateinit var currentPosition: EpubPosition

    var currentInitAction = EpubFixedViewManager.InitializationAction.NOT_LOADED

    // Chapter of the last played auto-read anchor; reset when auto-read becomes idle.
    private var lastPlaybackChapter: Int? = null

    init {
        AutoReadHighlightObserver(
            scope = scope,
            stateHandler = autoReadStateHandler,
            webViewProvider = ::currentWebView,
        ).observe()

        scope.launch {
            // Follows auto-read playback when it moves on to another chapter.
            autoReadStateHandler.state.collect { state ->
                when (state) {
                    is AutoReadState.Playing -> {
                        // Only media-overlay playback carries a chapter to follow; other running
                        // positions are ignored here.
                        if (state.position is MediaOverlayPosition) {
                            val chapter = state.position.chapterIndex
                            val previous = lastPlaybackChapter
                            lastPlaybackChapter = chapter
                            // The first Playing state after Idle only records the chapter, because
                            // `previous` is null, and short-circuiting skips reading
                            // `currentPosition`. Example: previous 3, chapter 4, shown chapter 3
                            // navigates to chapter 4; if the user already shows chapter 4, nothing
                            // happens.
                            if (previous != null && previous != chapter && chapter != currentPosition.chapterIndex) {
                                logcat { "Auto-read moved to chapter $chapter, showing chapter ${currentPosition.chapterIndex}" }
                                navigateToPosition(AutoReadPosition.ByOffset(chapter, 0))
                            }
                        }
                    }
                    is AutoReadState.Idle -> lastPlaybackChapter = null
                    else -> Unit
                }
            }
        }
    }

    protected fun createWebView(width: Int, height: Int): EpubWebView {
        // The web view reads its position from the one load() hands it.
        return EpubWebView(context).apply { layoutParams = ViewGroup.LayoutParams(width, height) }
    }

    /**
     * Hands the book and new position to `showContent` together with the external listener.
     */
    override fun onPositionChanged(position: EpubPosition) {
        showContent(book, position, onPositionChangeListener)
    }

    /**
     * The anchor is stored on the reader state in both cases. A new chapter goes through
     * `showContent`, while the same chapter only asks the current web view to locate the anchor,
     * which does nothing if that chapter has no web view.
     */
    override fun onPositionChanged(position: EpubPosition, chapterAnchor: EpubChapterAnchor) {
        readerState.chapterAnchor = chapterAnchor
        if (currentPosition.chapterIndex != position.chapterIndex)
            onPositionChanged(position) else currentWebView()?.requestPositionForAnchor()
    }

    /**
     * The offset form is not used; only the chapter position is shown.
     */
    override fun onPositionChanged(position: EpubPosition, positionByOffset: EpubPositionWithOffset) {
        onPositionChanged(position)
    }

    /**
     * Shows the overlay before recording and reporting the new position.
     */
    override fun onAnchorPositionReceived(position: EpubPosition) {
        showOverlayProgressBar()

        currentPosition = position
        onPositionChangeListener?.onPositionChanged(position)
    }

    override fun onPositionByOffsetReceived(position: EpubPosition) {
        showOverlayProgressBar()

        currentPosition = position
        onPositionChangeListener?.onPositionChanged(position)
    }

    override fun onHighlightAdd(activeWebView: EpubWebView, highlight: EpubHighlight) {
        activeWebView.addHighlight(highlight)
    }

    override fun onHighlightDelete(highlight: EpubHighlight) {
        // Removes the highlight only from the web view of its own chapter; nothing happens if that
        // chapter is not loaded.
        addedChapters[highlight.chapterIndex]?.webView?.removeHighlight(highlight)
    }

    override fun onHighlightsSet(highlights: List<EpubHighlight>) {
    }

    override fun hideActiveControls() {
        currentWebView()?.hideActiveControls()
    }

    fun load(
        webView: EpubWebView,
        spineItem: EpubManifestItem,
        readerState: EpubReaderState,
        onWebViewSizeReceiveListener: EpubOnWebViewSizeReceiveListener
    ) {
        // The manager itself receives content clicks, position changes and position reports from
        // the page. The parse, selection and work-mode listeners are copied from the manager's
        // lateinit fields, so those must be set before `load`.
        webView.apply {
            this.onBookParseListener = this@EpubFixedBaseViewManager.onBookParseListener
            this.onContentClickListener = this@EpubFixedBaseViewManager
            this.onSelectedTextActionListener = this@EpubFixedBaseViewManager.onSelectedTextActionListener
            this.onWebViewSizeReceiveListener = onWebViewSizeReceiveListener
            this.onPositionChangeListener = this@EpubFixedBaseViewManager
            this.onJsPositionReceiveListener = this@EpubFixedBaseViewManager
            this.onWorkModeChangeListener = this@EpubFixedBaseViewManager.onWorkModeChangeListener

            // The web view is given the manager's current position and chapter, not anything
            // derived from `spineItem`; the `readerState` parameter shadows the property.
            load(this@EpubFixedBaseViewManager.book, spineItem, readerState, currentPosition, currentPosition.chapterIndex)
        }
    }

    fun showOverlayProgressBar() {
        overlayProgressBar.visibility = View.VISIBLE
        // The listener call is queued on the view's thread after the visibility change, so it runs
        // later and needs `contentLoadingListener` set by then.
        overlayProgressBar.post {
            onContentLoadingListener.onContentLoadingStarted()
        }
    }

    fun hideOverlayProgressBar() {
        overlayProgressBar.visibility = View.GONE
    }

    /**
     * Defaults to the shown chapter; null when that chapter has no entry in `addedChapters`.
     */
    fun currentWebView(chapterIndex: Int = currentPosition.chapterIndex) =
        addedChapters[chapterIndex]?.webView

    /**
     * With 10 spine items, positions 9 and above count as the end.
     */
    fun endOfBook(spinePosition: Int): Boolean = spinePosition >= book.spineManifestItems.size - 1

    private suspend fun navigateToPosition(position: AutoReadPosition): Boolean {
        val target = position.chapterIndex
        // Only the chapter index is used, so the offset in the auto-read position is dropped. It
        // always returns true.
        if (target != currentPosition.chapterIndex) {
            onPositionChanged(EpubPosition(target))
        }
        return true
    }

    override fun updateVisibleAutoReadContent(spinePosition: Int) {
        // Auto-read content is gathered only for the chapter on screen.
        if (spinePosition != currentPosition.chapterIndex) return
        scope.launch {
            val webView = currentWebView(spinePosition) ?: return@launch
            // When content is not ready, the visible contents stay as they were.
            if (!webView.isContentReady()) {
                logcat { "Chapter $spinePosition is not ready for auto-read" }
                return@launch
            }

            val currentState = autoReadStateHandler.state.value
            // A non-null target exists only while auto-read is Running; only a media-overlay
            // target supplies an anchor id.
            val currentTarget =
                (currentState as? AutoReadState.Running)?.position

            val targetAnchorId = (currentTarget as? MediaOverlayPosition)?.refId
            // The chapter's scroll offset is passed along with the optional anchor id so the web
            // view can report what is visible.
            val chapterScrollY = chapterScrollY(spinePosition)
            val content = webView.fetchAutoReadContent(spinePosition, chapterScrollY, targetAnchorId)
            // An Empty result clears the handler's visible contents instead of leaving old ones in
            // place.
            if (content != VisibleContent.Empty) {
                autoReadStateHandler.updateVisibleContents(listOf(content))
            } else {
                autoReadStateHandler.updateVisibleContents(emptyList())
            }

            // State is read again after the suspending fetch, since playback may have moved on.
            // Highlighting is applied only if it is still playing in this chapter.
            val state = autoReadStateHandler.state.value
            if (state is AutoReadState.Playing && state.position.chapterIndex == spinePosition) {
                webView.updateAutoReadHighlighting(state.position)
            }
        }
    }
}
