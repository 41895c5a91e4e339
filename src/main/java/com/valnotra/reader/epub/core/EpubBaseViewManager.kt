/*
 * Base class for EPUB view managers that keep loaded chapter web views in a map sorted by chapter
 * index and route reader events to them. A configuration change is sent to every added chapter. An
 * IndexHolder snapshot of the chapter keys records which web views have not yet reported back, and
 * the outer listener fires when that set empties. Position events either reload through
 * showContent or ask the current web view for a position. Anchor and highlight results then set
 * currentPosition before shifting and notifying. The lateinit listeners must be assigned before
 * load, which copies them onto each web view.
 */
package com.valnotra.reader.epub.core

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.valnotra.reader.epub.core.utils.contentWidth
import com.valnotra.reader.epub.core.utils.endOfBook
import com.valnotra.reader.epub.core.utils.previousChapter
import com.valnotra.reader.epub.core.utils.startOfBook
import java.util.TreeMap

abstract class EpubBaseViewManager(
    val context: Context,
    var readerState: EpubReaderState,
    val contentView: LinearLayout,
    val overlayProgressBar: View
) : EpubViewManager {

    override lateinit var onContentLoadingListener: EpubOnContentLoadingListener
    override lateinit var onSelectedTextActionListener: EpubOnSelectedTextActionListener
    override lateinit var onContentClickListener: EpubOnContentClickListener
    override lateinit var onContentConfigurationFinishListener: EpubOnContentConfigurationFinishListener
    override lateinit var onMediaOverlayReceiveActionListener: EpubOnMediaOverlayReceiveActionListener
    var onPositionChangeListener: EpubOnPositionChangeListener? = null
    lateinit var book: EpubBook
    var configurationIndexHolder: IndexHolder? = null
    var updateSizeIndexHolder: IndexHolder? = null
    /**
     * Keyed by chapter index, so currentWebView can look up the web view for
     * currentPosition.chapterIndex directly.
     */
    var addedChapters: TreeMap<Int, EpubWebViewConfig> = TreeMap()
    lateinit var currentPosition: EpubPosition
    var currentPositionWithOffset: EpubPositionWithOffset? = null
    lateinit var currentInitAction: EpubViewManager.InitializationAction

    override fun onContentConfigurationChanged(
        readerState: EpubReaderState,
        configurationChangeMode: EpubConfigurationChangeMode
    ) {
        if (configurationChangeMode == EpubConfigurationChangeMode.SIZE_UPDATING) {
            resetConfigurations(readerState)
        }
        // The snapshot is taken after resetConfigurations runs, so it covers the chapters present
        // at that point. With no added chapters, no callback arrives and the outer finish listener
        // is not called from here.
        configurationIndexHolder = IndexHolder()
        addedChapters.forEach { (_, config) ->
            val wv = config.webView
            if (configurationChangeMode == EpubConfigurationChangeMode.SIZE_UPDATING) {
                resetSize(wv)
            }
            wv.changeContentConfiguration(
                readerState,
                configurationChangeMode, object : EpubOnContentConfigurationFinishListener {
                    override fun onContentConfigurationFinished(index: Int) {
                        configurationIndexHolder?.removeElement(index)
                        // Example: chapters 3, 4 and 5 are added, so the holder starts as {3,4,5}.
                        // Callbacks for 4 and then 3 leave {5}, and the callback for 5 empties the
                        // set, which fires the outer listener.
                        if (configurationIndexHolder?.noMoreElements() == true) {
                            onContentConfigurationFinishListener.onContentConfigurationFinished()
                        }
                    }
                })
        }
    }

    override fun onPositionChanged(position: EpubPosition) {
        showContent(book, position, onPositionChangeListener)
    }

    override fun onPositionChanged(position: EpubPosition, chapterAnchor: EpubChapterAnchor) {
        // The anchor is stored before either branch, so it is already on readerState when the
        // reload or the anchor request runs.
        readerState.chapterAnchor = chapterAnchor
        // A different chapter needs a full reload through showContent; within the same chapter,
        // only the anchor position is requested from the loaded web view.
        if (currentPosition.chapterIndex != position.chapterIndex) {
            onPositionChanged(position)
        } else {
            currentWebView()?.requestPositionForAnchor()
        }
    }

    override fun onPositionChanged(position: EpubPosition, positionWithOffset: EpubPositionWithOffset) {
        // Kept until load sees a chapter whose index matches currentPosition, and only then is it
        // handed to that web view.
        currentPositionWithOffset = positionWithOffset
        onPositionChanged(position)
    }

    override fun onPositionStepChanged(step: Int, progress: Double) {
    }

    override fun onAnchorPositionReceived(position: EpubPosition) {
        showOverlayProgressBar()
        // currentPosition is updated before the shift and the listener call, so both see the new
        // position.
        currentPosition = position
        performShiftForCurrentChapterWithAddedIfExists()
        onPositionChangeListener?.onPositionChanged(position)
    }

    override fun onHighlightPositionReceived(position: EpubPosition) {
        showOverlayProgressBar()
        currentPosition = position
        performShiftForCurrentChapterWithAddedIfExists()
        // Highlights also trigger adding the preceding chapter, unless startOfBook reports that
        // the book's start is already loaded.
        addChapterFromStart()
        onPositionChangeListener?.onPositionChanged(position)
    }

    override fun onHighlightsSet(highlights: List<EpubHighlight>) {
    }

    override fun onHighlightAdd(selectedText: EpubSelectedText) {
        currentWebView()?.addHighlight(selectedText)
    }

    override fun onHighlightDelete(selectedText: EpubSelectedText) {
        currentWebView()?.removeHighlight(selectedText)
    }

    override fun EpubWebView.preformActionsAfterUpdatedSizeReceiving(
        index: Int,
        contentSize: EpubContentSize
    ) {
        resetSizeWithVisibility(this, contentSize)
        // The safe calls make this a no-op when no size update is pending, that is, when
        // updateSizeIndexHolder is null.
        updateSizeIndexHolder?.removeElement(index)
        if (updateSizeIndexHolder?.noMoreElements() == true) {
            // Cleared once every tracked chapter has reported, so the shift runs once per size
            // update.
            updateSizeIndexHolder = null
            performShiftForCurrentChapterWithAddedIfExists()
        }
    }

    override fun hideActiveControls() {
        currentWebView()?.hideActiveControls()
    }

    override fun onMediaOverlayFirstElementRequested() {
        currentWebView()?.requestFirstMediaOverlayItem()
    }

    override fun onMediaOverlayClosestElementRequested(id: String) {
        currentWebView()?.requestClosestMediaOverlayItem(id)
    }

    override fun onMediaOverlayActiveElementRequested(id: String?, idText: String?) {
        currentWebView()?.requestActiveMediaOverlayItem(id, idText)
    }

    fun EpubWebView.load(
        chapter: EpubManifestItem,
        readerState: EpubReaderState,
        onWebViewSizeReceiveListener: EpubOnWebViewSizeReceiveListener
    ) {
        this.onContentClickListener = this@EpubBaseViewManager.onContentClickListener
        this.onSelectedTextActionListener = this@EpubBaseViewManager.onSelectedTextActionListener
        this.onWebViewSizeReceiveListener = onWebViewSizeReceiveListener
        this.onPositionChangeListener = this@EpubBaseViewManager
        this.onMediaOverlayReceiveActionListener = this@EpubBaseViewManager.onMediaOverlayReceiveActionListener
        this.onJsPositionReceiveListener = this@EpubBaseViewManager

        // An offset position for another chapter is left in place for a later load. Reading
        // currentPosition here needs it to be initialized whenever an offset is pending.
        this@EpubBaseViewManager.currentPositionWithOffset?.let { positionWithOffset ->
            if (positionWithOffset.chapterIndex == this@EpubBaseViewManager.currentPosition.chapterIndex) {
                preparePositionForOffsetReceiving(positionWithOffset)
                this@EpubBaseViewManager.currentPositionWithOffset = null
            }
        }
        this.load(this@EpubBaseViewManager.book, chapter.href, readerState)
    }

    fun EpubWebView.setScrollWidth(
        scrollWidth: Double = this.context.contentWidth(this@EpubBaseViewManager.readerState)
    ) {
        this.setScrollWidth(scrollWidth)
    }

    fun View.removeFromContent() {
        contentView.removeView(this)
        contentView.invalidate()
    }

    fun showOverlayProgressBar() {
        overlayProgressBar.visibility = View.VISIBLE
        // Posting defers the loading callback to the view's message queue, after the visibility
        // change has been applied.
        overlayProgressBar.post {
            onContentLoadingListener.onContentLoadingStarted()
        }
    }

    fun hideOverlayProgressBar() {
        overlayProgressBar.visibility = View.GONE
    }

    /**
     * The last chapter index is the manifest size minus one; for example, 10 items give index 9.
     */
    fun endOfBook() = endOfBook(addedChapters, book.manifestItems().size - 1)

    fun addChapterFromStart() {
        if (!startOfBook(addedChapters))
            addChapter(EpubScrollMode.START, previousChapter(addedChapters))
    }

    /**
     * Returns null when the current chapter is not in addedChapters, which makes every delegating
     * call above a no-op.
     */
    fun currentWebView(): EpubWebView? = addedChapters[currentPosition.chapterIndex]?.webView

    inner class IndexHolder {

        /**
         * Copies the keys when the holder is created, so chapters added later are not tracked.
         */
        private var indexes: HashSet<Int> = HashSet(addedChapters.keys)

        fun noMoreElements(): Boolean {
            return indexes.isEmpty()
        }

        fun removeElement(index: Int): Boolean {
            // Returns false if the index was not in the set.
            return indexes.remove(index)
        }
    }
}
