/*
 * Shows a reflowable EPUB as horizontal pages. Each loaded chapter is a web view one display width
 * wide, placed side by side in the scroll view's LinearLayout, and the pages inside a chapter are
 * reached by scrolling that web view horizontally. Drags and page turns move the web view first
 * and move the outer scroll view to the neighbouring chapter slot only at a chapter edge. After
 * that move the code recomputes localIndex, reports the position and lets a one- or two-column
 * strategy load neighbouring chapters. Size callbacks from asynchronously loaded chapters keep
 * addedChapters, existingWidth and the restore data current. showContent must run before any
 * gesture or page turn, because it first sets the lateinit strategies and restore data.
 */
package com.valnotra.reader.epub.core

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.core.view.get
import com.valnotra.reader.common.base.PageTurnDirection as PageTurnMode
import com.valnotra.reader.epub.core.autoread.AutoReadPosition
import com.valnotra.reader.epub.core.autoread.AutoReadStateHandler
import com.valnotra.reader.epub.core.reflowable.EpubReflowableBaseViewManager
import com.valnotra.reader.epub.core.reflowable.EpubReflowableViewManager.InitializationAction
import com.valnotra.reader.epub.core.utils.createProgressLayout
import com.valnotra.reader.epub.core.utils.relayoutChildren
import com.valnotra.reader.epub.core.utils.requestPositionForOffsetIfExists
import com.valnotra.reader.epub.core.utils.usableDisplayWidth
import com.valnotra.reader.epub.core.utils.usableDisplayWidthWithZoom
import com.valnotra.reader.epub.core.utils.contentWidthWithZoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.ceil

/**
 * Child 0 of scrollView is cast to LinearLayout and handed to the base class as the content
 * container, so construction throws if the scroll view's first child is anything else.
 */
internal class EpubPageViewManager(
    context: Context,
    scope: CoroutineScope,
    readerState: EpubReaderState,
    private val scrollView: EpubHorizontalScrollView,
    overlayProgressBar: View,
    autoReadStateHandler: AutoReadStateHandler,
) : EpubReflowableBaseViewManager(
    context,
    scope,
    readerState,
    scrollView[0] as LinearLayout,
    overlayProgressBar,
    autoReadStateHandler,
) {
    /**
     * Read once at construction; resetConfigurations and update replace readerState but never
     * recompute this flag.
     */
    private val isRrlDirection = readerState.isRtlDirection

    // Display param
    private var displayWidth: Int = scrollView.usableDisplayWidth(readerState)
    /**
     * Cache threshold for canBeCleared: chapters are dropped only once the loaded content is wider
     * than three screens, e.g. more than 3000 px on a 1000 px display.
     */
    private var minCachedWidth: Int = displayWidth * 3
    /**
     * The zoomed widths feed resetSize and calcAndSetScrollWidth; the unzoomed displayWidth sets
     * page and slot sizes.
     */
    private var contentWidthWithZoom = scrollView.contentWidthWithZoom(readerState)
    private var displayWidthWithZoom = scrollView.usableDisplayWidthWithZoom(readerState)
    /**
     * Sum of the content widths reported by size callbacks, minus the width of each cleared
     * chapter; compared with minCachedWidth and, during INIT, with the restore target.
     */
    private var existingWidth = 0.0

    private lateinit var restorePositionData: RestorePositionData
    private lateinit var restorePositionStrategy: PageViewRestorePositionStrategy
    private lateinit var columnModeStrategy: ColumnModeStrategy

    /**
     * Listener fields hold per-gesture state. onScrollStarted snapshots both scroll offsets,
     * onScrollChanged splits the finger movement between the web view and the outer view, and
     * onScrollStopped snaps to a whole page.
     */
    init {
        // Drag gestures first scroll the current web view; once it hits its edge the outer scroll view moves
        scrollView.setOnScrollStateChangeListener(object : EpubOnScrollStateChangeListener {
            var startMotionX = 0
            var webViewStartScrollX = 0
            var maxWebViewScrollX = 0
            var scrollViewStartScrollX = 0
            var webView: EpubWebView? = null
            var webViewContentWidth = 0.0
            var isScrollingWebView = false

            override fun onScrollStarted(startMotionX: Int) {
                this.startMotionX = startMotionX
                // localIndex is refreshed from scrollX so that currentWebViewConfig returns the
                // chapter under the finger.
                localIndex = findIndexForCurrentChapter()
                currentWebViewConfig()?.let { config ->
                    webViewContentWidth = config.contentSize.width
                    webView = config.webView
                }
                // Largest web view offset that still shows a full page, e.g. 3000 px of content on
                // a 1000 px display gives 2000; a NaN width counts as 0.
                maxWebViewScrollX =
                    ((webViewContentWidth.takeIf { !it.isNaN() } ?: 0.0) - displayWidth).toInt()
                webViewStartScrollX = webView?.scrollX ?: 0
                scrollViewStartScrollX = scrollView.scrollX
            }

            override fun onScrollChanged(motionX: Int) {
                // Moving the finger right (positive motion) lowers the web view offset, toward
                // earlier pages.
                val webViewScrollX = webViewStartScrollX - (motionX - startMotionX)
                val boundedScrollX = if (webViewScrollX < 0) {
                    0
                } else if (webViewScrollX <= maxWebViewScrollX) {
                    webViewScrollX
                } else {
                    maxWebViewScrollX
                }
                webView?.let { scrollTo(it, boundedScrollX) }
                // Overflow is the part of the movement the web view could not take. Example: start
                // offset 0 and a drag right by 300 give raw -300, bounded 0 and overflow 300, so
                // the outer view scrolls 300 left toward the previous chapter. Inside the range
                // the overflow is 0 and the outer view stays put.
                val overflow = boundedScrollX - webViewScrollX
                // Only the last move event decides whether the stop snaps the web view or the
                // outer view.
                isScrollingWebView = overflow == 0
                scrollTo(scrollViewStartScrollX - overflow)
            }

            override fun onScrollStopped(motionX: Int) {
                // Snapping moves exactly one display width from the offset at gesture start:
                // backward when the finger moved right, forward otherwise, including a zero delta.
                val delta = motionX - startMotionX
                if (isScrollingWebView) {
                    val targetX = if (delta > 0) {
                        webViewStartScrollX - displayWidth
                    } else {
                        webViewStartScrollX + displayWidth
                    }
                    webView?.let { scrollTo(it, targetX) }
                    localIndex = findIndexForCurrentChapter()
                    webView?.let { updateAndNotifyPosition(it) }
                } else {
                    val targetX: Int
                    val scrollMode: EpubScrollMode
                    if (delta > 0) {
                        targetX = scrollViewStartScrollX - displayWidth
                        scrollMode = EpubScrollMode.START
                        // When moving back, surplus chapters are cleared from the right before
                        // scrolling. Removing views to the right of the viewport does not shift
                        // scrollX, so the target computed from the start offset stays valid.
                        clearUnusedChapterFromEnd()
                    } else {
                        targetX = scrollViewStartScrollX + displayWidth
                        scrollMode = EpubScrollMode.END
                    }
                    // After the snap, localIndex is recomputed from the new scrollX. This happens
                    // before the position is reported and before the strategy decides whether to
                    // preload a neighbour in that direction.
                    scrollTo(targetX)
                    localIndex = findIndexForCurrentChapter()
                    updateAndNotifyPosition(scrollView)
                    clearUnusedChapterIfExist(scrollView, scrollMode)
                    columnModeStrategy.addChapter(scrollMode, localIndex, scrollView.scrollX)
                }
            }
        })
    }

    override fun showContent(
        book: EpubBook,
        position: EpubPosition,
        offset: EpubPositionWithOffset?,
        listener: EpubOnPositionChangeListener?
    ) {
        this.book = book
        currentPosition = position
        currentPositionWithOffset = offset
        onPositionChangeListener = listener
        // This resets the views and the map and creates restorePositionData. It must run before
        // columnModeStrategy.initialize starts loading chapters, because their size callbacks read
        // that data.
        initializedAll()
        currentInitAction = InitializationAction.INIT
        showOverlayProgressBar()
        restorePositionStrategy =
            PageViewRestorePositionStrategyFactory.create(readerState, displayWidth)
        // With RTL the local index counts from the other end of the filtered manifest, e.g. 10
        // chapters and chapterIndex 2 give 7.
        localIndex = if (isRrlDirection) {
            val chapterCount = manifestItems().size
            chapterCount - currentPosition.chapterIndex - 1
        } else {
            currentPosition.chapterIndex
        }
        columnModeStrategy = ColumnModeStrategyFactory().create(context, readerState)
            .also { it.initialize(localIndex) }

        // The listener receives the requested position immediately, before any chapter has loaded.
        listener?.onPositionChanged(position)
    }

    override fun turnPage(pageTurnMode: PageTurnMode) {
        localIndex = findIndexForCurrentChapter()
        val currentWebView = currentWebViewConfig()
        val currentX = currentWebView?.webView?.scrollX ?: 0

        val scrollFinished: Boolean
        val offset: Int
        val scrollMode: EpubScrollMode
        when (pageTurnMode) {
            PageTurnMode.START -> {
                offset = -displayWidth
                scrollMode = EpubScrollMode.START
                // At the first page of the current chapter, the outer view moves one screen left
                // into the previous slot. With no loaded config, currentX is 0, so this case is
                // taken.
                scrollFinished = currentX == 0
            }

            PageTurnMode.END -> {
                offset = displayWidth
                scrollMode = EpubScrollMode.END
                val width = currentWebView?.contentSize?.width?.toInt() ?: 0
                // The last page counts only when the offset equals width minus display width
                // exactly, e.g. 2000 for 3000 px on a 1000 px display. Without a loaded config the
                // width is 0, which never matches, so the else branch returns without scrolling.
                scrollFinished = currentX == (width - displayWidth)
            }
        }

        // On a slot change, localIndex is recomputed, the position is reported and the strategy
        // may preload a neighbour; this path clears no chapters.
        if (scrollFinished) {
            scrollTo(scrollView.scrollX + offset)
            localIndex = findIndexForCurrentChapter()
            updateAndNotifyPosition(scrollView)
            columnModeStrategy.addChapter(scrollMode, localIndex, scrollView.scrollX)
        } else {
            localIndex = findIndexForCurrentChapter()
            val webView = currentWebView?.webView ?: return
            scrollTo(webView, currentX + offset)
            updateAndNotifyPosition(webView)
        }
    }

    override fun resetConfigurations(readerState: EpubReaderState) {
        this.readerState = readerState

        // Widths are recomputed first, because the new restore strategy and later scroll-width
        // calculations use displayWidth.
        displayWidth = scrollView.usableDisplayWidth(readerState)
        minCachedWidth = displayWidth * 3
        contentWidthWithZoom = scrollView.contentWidthWithZoom(readerState)
        displayWidthWithZoom = scrollView.usableDisplayWidthWithZoom(readerState)

        // UPDATE_SIZE routes later size callbacks to preformActionsAfterUpdatedSizeReceiving.
        // existingWidth restarts from zero because each size callback adds its chapter's width
        // again.
        currentInitAction = InitializationAction.UPDATE_SIZE
        existingWidth = 0.0
        restorePositionStrategy =
            PageViewRestorePositionStrategyFactory.create(readerState, displayWidth)
        updateSizeIndexHolder = IndexHolder()
        showOverlayProgressBar()
        // The overlay takes the theme background only when theme colours are set.
        readerState.themeConfiguration.readerThemeColors?.let {
            overlayProgressBar.setBackgroundColor(it.backgroundColor)
        }
    }

    /**
     * Each chapter gets one screen-wide slot. A progress placeholder fills it until the web view
     * reports its size; then the placeholder is removed and the web view shown.
     */
    override fun addChapter(
        scrollMode: EpubScrollMode,
        chapterIndex: Int,
    ) {
        val progressLayout = createProgressLayout(context, displayWidth, MATCH_PARENT)
        val book = book
        val item = manifestItems()[chapterIndex]

        val webView = createWebView(displayWidth, MATCH_PARENT)
        when (scrollMode) {
            EpubScrollMode.START -> {
                if (startOfBook()) return
                addedChapters[chapterIndex] = EpubWebViewConfig(webView)
                load(webView, item, readerState, object : EpubOnWebViewSizeReceiveListener {
                    override fun onWebViewSizeReceived(
                        webView: EpubWebView,
                        contentSize: EpubContentSize,
                    ) {
                        // Each size report adds to existingWidth, stores the size on the config if
                        // the chapter is still registered, and sets a scroll width rounded to
                        // whole pages.
                        existingWidth += contentSize.width
                        addedChapters[chapterIndex]?.let { webViewConfig ->
                            webViewConfig.contentSize = contentSize
                        }
                        calcAndSetScrollWidth(webView, contentSize)

                        when (currentInitAction) {
                            InitializationAction.INIT,
                            InitializationAction.DEFAULT,
                                -> {
                                removeFromContent(progressLayout)
                                webView.visibility = View.VISIBLE
                                scrollView.relayoutChildren()
                            }

                            InitializationAction.UPDATE_SIZE -> {
                                preformActionsAfterUpdatedSizeReceiving(webView, chapterIndex, contentSize)
                            }

                            InitializationAction.NOT_LOADED -> Unit
                        }

                        // A chapter other than the current one, prepended before it, opens at its
                        // last page. For example, 4000 px of content on a 1000 px display scrolls
                        // it to 3000, so paging back lands on that chapter's end.
                        if (chapterIndex != localIndex) {
                            scrollTo(webView, contentSize.width.toInt() - displayWidth)
                        }

                        createAndNotifyPositionStepChanging(chapterIndex, contentSize)
                    }

                    override fun onWebViewContentChangeReceived(webView: EpubWebView) {
                        // A content change refreshes the auto-read content of the current chapter.
                        updateVisibleAutoReadContent(localIndex)
                    }
                })
                // Both views are inserted at index 0, which leaves the web view first and the
                // placeholder second.
                contentView.run {
                    addView(progressLayout, 0)
                    addView(webView, 0)
                }
                scrollView.relayoutChildren()
                // The two prepended views push the content right by twice displayWidth, so
                // scrolling by the same amount keeps the current page. Once the web view is GONE
                // and takes no space, one screen is given back: with a 1000 px display, 2000
                // becomes 4000, then 3000.
                scrollBy(displayWidth shl 1)
                webView.post {
                    webView.visibility = View.GONE
                    scrollBy(-displayWidth)
                }
            }

            EpubScrollMode.END -> {
                if (endOfBook()) return
                addedChapters[chapterIndex] = EpubWebViewConfig(webView)
                load(webView, item, readerState, object : EpubOnWebViewSizeReceiveListener {
                    override fun onWebViewSizeReceived(
                        webView: EpubWebView,
                        contentSize: EpubContentSize,
                    ) {
                        existingWidth += contentSize.width
                        addedChapters[chapterIndex]?.let { webViewConfig ->
                            webViewConfig.contentSize = contentSize
                        }
                        calcAndSetScrollWidth(webView, contentSize)

                        when (currentInitAction) {
                            InitializationAction.INIT,
                            InitializationAction.DEFAULT,
                                -> {
                                removeFromContent(progressLayout)
                                webView.visibility = View.VISIBLE

                                // Only during INIT do the size reports drive the restore of the
                                // saved position.
                                if (currentInitAction == InitializationAction.INIT) {
                                    restorePositionData.update(
                                        chapterIndex = chapterIndex,
                                        chapterSize = contentSize.width,
                                        containerWidth = scrollView.width,
                                    )
                                    // The next index from contentStrategy keeps loading until the
                                    // loaded width exceeds the restore target or the book ends.
                                    // After that the code shifts to the saved position and adds a
                                    // chapter on the start side.
                                    if (!restorePositionData.enoughSize(existingWidth) && !endOfBook()) {
                                        addChapter(
                                            chapterIndex = contentStrategy.nextIndex(),
                                        )
                                    } else {
                                        performShiftForCurrentChapterIfExists()
                                        addChapterFromStart()
                                    }
                                }
                            }

                            InitializationAction.UPDATE_SIZE -> {
                                preformActionsAfterUpdatedSizeReceiving(webView, chapterIndex, contentSize)
                            }

                            InitializationAction.NOT_LOADED -> Unit
                        }

                        createAndNotifyPositionStepChanging(chapterIndex, contentSize)
                    }

                    override fun onWebViewContentChangeReceived(webView: EpubWebView) {
                        updateVisibleAutoReadContent(localIndex)
                    }
                })

                // Appending on the right leaves the current page where it is, so no scroll
                // correction is needed. The web view stays hidden from the next frame until its
                // size arrives.
                contentView.run {
                    addView(progressLayout)
                    addView(webView)
                    post { webView.visibility = View.GONE }
                }
            }

            else -> {}
        }
        scrollView.relayoutChildren()
    }

    override fun lastPosition(): EpubPosition = with(restorePositionStrategy) {
        lastPosition(localIndex, findPositionForCurrentChapter())
    }

    /**
     * Removes the left-most entries one at a time while canBeCleared holds, stopping at the
     * current chapter. It relies on the map order matching the left-to-right order of the slots.
     * Each removal shifts the remaining slots one screen left, so scrollX is reduced by
     * displayWidth to keep the same page.
     */
    override fun clearUnusedChapterFromStart() {
        while (true) {
            if (!canBeCleared()) {
                return
            }
            val entry = addedChapters.firstEntry() ?: return
            val chapterIndex = entry.key
            if (localIndex == chapterIndex) return

            val config: EpubWebViewConfig = entry.value
            removeFromContent(config.webView)
            addedChapters.remove(chapterIndex)
            existingWidth -= config.contentSize.width
            scrollView.relayoutChildren()
            scrollTo(scrollView.scrollX - displayWidth)
        }
    }

    /**
     * Same loop from the right end; no scroll correction is needed, because views left of the
     * viewport are untouched.
     */
    override fun clearUnusedChapterFromEnd() {
        while (true) {
            if (!canBeCleared()) {
                return
            }
            val entry = addedChapters.lastEntry() ?: return
            val chapterIndex = entry.key
            if (localIndex == chapterIndex) return

            val config: EpubWebViewConfig = entry.value
            removeFromContent(config.webView)
            addedChapters.remove(chapterIndex)
            existingWidth -= config.contentSize.width
            scrollView.relayoutChildren()
        }
    }

    /**
     * Uses the width stored in restorePositionData, which stays 0 until the current chapter has
     * reported its size.
     */
    override fun performShiftForCurrentChapterIfExists() {
        if (currentWebViewConfig() != null) {
            performShift(shiftForRestoredChapter())
        }
    }

    /**
     * Uses the loaded chapter's own width, e.g. 5000 px at positionInChapter 0.4 gives a shift of
     * 2000.
     */
    override fun performShiftForCurrentChapterWithAddedIfExists() {
        currentWebViewConfig()?.let { webViewConfig ->
            performShift(webViewConfig.contentSize.width * currentPosition.positionInChapter)
        }
    }

    override fun shiftForRestoredChapter(): Double =
        restorePositionData.chapterSize * currentPosition.positionInChapter

    /**
     * Every chapter occupies exactly one display width in the outer view, so the k-th entry covers
     * scrollX from k*displayWidth up to the next slot. Example: keys 4 to 7, a 1000 px display and
     * scrollX 2000 give 6. An empty map, or a scrollX past all slots, returns 0.
     */
    override fun findIndexForCurrentChapter(): Int {
        var width = displayWidth
        addedChapters.forEach { (chapterIndex, _) ->
            if (scrollView.scrollX < width) {
                return chapterIndex
            } else {
                width += displayWidth
            }
        }
        return 0
    }

    override fun findPositionForCurrentChapter(): Double =
        restorePositionStrategy.findPositionForCurrentChapter(localIndex, addedChapters)

    /**
     * Fraction of the chapter covered by one page, e.g. 1000 / 4000 = 0.25. A zero, negative or
     * NaN width gives 0.0, because the size > 0 test fails.
     */
    fun calculateChapterStep(contentWidth: Double): Double {
        val size = contentWidth / displayWidth
        return if (size > 0) 1.0 / size else 0.0
    }

    /**
     * Uses the zoomed content width, unlike the page-rounded width that calcAndSetScrollWidth
     * sets.
     */
    override fun resetSize(webView: EpubWebView) {
        webView.setScrollWidth(contentWidthWithZoom)
    }

    override fun resetSizeWithVisibility(webView: EpubWebView, contentSize: EpubContentSize) {
        // Toggling visibility forces the web view to be laid out again
        webView.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }

    override fun update(readerState: EpubReaderState) {
        this.readerState = readerState
    }

    override fun resetScroll() {
        scrollView.scrollTo(0, 0)
    }

    override fun onScrollEnablingChanged(enabled: Boolean) {
        scrollView.setSkipScroll(!enabled)
    }

    /**
     * A chapter's pages lie side by side inside its web view, so the offset into the chapter is
     * the web view's own horizontal scroll; 0 when the chapter is not loaded.
     */
    override fun chapterScrollY(chapterIndex: Int): Int = currentWebView(chapterIndex)?.scrollX ?: 0

    /**
     * Only one slot is visible at a time, so the set holds just the chapter under scrollX.
     */
    override fun getVisibleChapterIndices(): Set<Int> = setOf(findIndexForCurrentChapter())

    /**
     * Runs on the main dispatcher because it reads web views and scrolls them. A ByOffset position
     * needs the chapter's web view already loaded; otherwise the call returns false.
     */
    override suspend fun navigateToLoadedChapter(position: AutoReadPosition): Boolean = withContext(Dispatchers.Main) {
        val correctedIndex = contentStrategy.correctIndexIfNeeded(position.chapterIndex)
        val ratio = when (position) {
            is AutoReadPosition.ByOffset -> {
                val webView = currentWebView(correctedIndex) ?: return@withContext false
                val result = webView.requestPositionForOffsetIfExists(
                    EpubPositionWithOffset(correctedIndex, position.offset, null), null
                )
                // "null" or a non-numeric result means the offset was not found in the chapter.
                result?.takeIf { it != "null" }?.toDoubleOrNull() ?: return@withContext false
            }
            is AutoReadPosition.ByRatio -> position.ratio
        }
        // apply changes the object that currentPosition already refers to, so its chapter and
        // ratio are set before the shift reads them.
        currentPosition = currentPosition.apply {
            chapterIndex = correctedIndex
            positionInChapter = ratio
        }
        localIndex = correctedIndex
        performShiftForCurrentChapterWithAddedIfExists()
        true
    }

    /**
     * The direction comes from the flag fixed at construction.
     */
    private fun manifestItems() =
        book.filteredManifestItems(if (isRrlDirection) EpubViewDirection.RTL else EpubViewDirection.LTR)

    private fun scrollTo(offset: Int) {
        scrollView.scrollTo(offset, 0)
    }

    private fun scrollBy(offset: Int) {
        scrollView.scrollBy(offset, 0)
    }

    private fun scrollTo(webView: EpubWebView, offset: Int) {
        webView.scrollTo(offset, 0)
    }

    /**
     * Scrolls the outer view to the current chapter's slot, then the web view to its offset inside
     * that chapter, and then ends the loading phase.
     */
    private fun performShift(shift: Double) {
        val webViewConfig = currentWebViewConfig()
        val chapterShift = webViewConfig?.let {
            restorePositionStrategy.shiftForStoredChapterIfExists(
                webViewConfig,
                currentPosition.positionInChapter,
                shift,
            )
        } ?: 0

        var chapterStartPosition = 0
        var width = 0
        addedChapters.forEach { (chapterIndex, _) ->
            if (currentPosition.chapterIndex == chapterIndex) {
                // width is already a multiple of displayWidth, so this equals width, e.g. keys 3,
                // 4, 5 with current 5 on a 1000 px display give 2000. If the chapter is not in the
                // map, the start stays 0.
                chapterStartPosition = displayWidth * (width / displayWidth)
                // return@forEach only moves on to the next entry; later entries only grow width
                // and never change chapterStartPosition.
                return@forEach
            } else {
                width += displayWidth
            }
        }
        scrollTo(chapterStartPosition)
        scrollView.relayoutChildren()

        webViewConfig?.webView?.let {
            scrollTo(it, chapterShift)
        }
        // Leaving INIT or UPDATE_SIZE lets canBeCleared permit clearing, and stops size callbacks
        // from driving the restore.
        currentInitAction = InitializationAction.DEFAULT
        hideOverlayProgressBar()
        webViewConfig?.webView?.markContentReady()
        updateVisibleAutoReadContent(localIndex)
    }

    private fun initializedAll() {
        currentInitAction = InitializationAction.INIT
        contentView.removeAllViews()

        // Fresh restore data is created for each showContent. The content strategy receives
        // addedChapters before the map is cleared.
        restorePositionData = RestorePositionData()
        contentStrategy = if (isRrlDirection) EpubContent.Rtl(book, addedChapters) else EpubContent.Ltr(book, addedChapters)
        addedChapters.clear()
        existingWidth = 0.0
    }

    /**
     * With a 1000 px display, clearing needs at least four chapters and more than 3000 px loaded,
     * and never happens during INIT.
     */
    private fun canBeCleared(): Boolean =
        currentInitAction != InitializationAction.INIT &&
                addedChapters.size > 3 &&
                existingWidth > minCachedWidth

    private fun currentWebViewConfig() = addedChapters[localIndex]

    private fun updateAndNotifyPosition(view: View) {
        // Posted to the view's queue so that lastPosition reads offsets after the pending scroll.
        // currentPosition is replaced before the listener is called.
        view.post {
            currentPosition = lastPosition()
            onPositionChangeListener?.onPositionChanged(currentPosition)
        }
    }

    /**
     * Moving back drops chapters on the right, and moving forward drops them on the left; other
     * modes do nothing.
     */
    private fun clearUnusedChapterIfExist(view: View, scrollMode: EpubScrollMode) {
        view.post {
            when (scrollMode) {
                EpubScrollMode.START -> clearUnusedChapterFromEnd()
                EpubScrollMode.END -> clearUnusedChapterFromStart()
                else -> {}
            }
        }
    }

    /**
     * Pages are rounded up and each takes the zoomed display width, e.g. 2500 px of content on a
     * 1000 px display makes 3 pages, and a zoomed width of 1200 gives 3600.
     */
    private fun calcAndSetScrollWidth(view: EpubWebView, contentSize: EpubContentSize) {
        val scrollWidth = displayWidthWithZoom * ceil(contentSize.width / displayWidth)
        view.setScrollWidth(scrollWidth)
    }

    /**
     * Tracks how much content must be loaded during INIT before the saved offset in the current
     * chapter can be scrolled to.
     */
    internal inner class RestorePositionData {

        var chapterSize = 0.0
        private var missedSize = 0.0
        private var containerWidth = 0

        /**
         * Strictly greater, so a total equal to the target keeps loading.
         */
        fun enoughSize(existingWith: Double) = existingWith > chapterSize + missedSize

        fun update(
            chapterIndex: Int,
            chapterSize: Double,
            containerWidth: Int,
        ) {
            this.containerWidth = containerWidth
            // Only the current chapter's report sets the sizes; the container width is stored on
            // every report.
            if (chapterIndex == localIndex) {
                this.chapterSize = chapterSize
                // chapterSize is assigned first because shiftForRestoredChapter reads it. Example:
                // a 5000 px chapter at ratio 0.5 in a 1000 px container gives 2500 + 4000 = 6500,
                // so enoughSize needs more than 11500 loaded. At ratio 0 the missed size is 0.
                missedSize = if (currentPosition.positionInChapter > 0) {
                    shiftForRestoredChapter() +
                            if (containerWidth > chapterSize) containerWidth - chapterSize
                            else chapterSize - containerWidth
                } else 0.0
            }
        }
    }

    /**
     * Decides which chapters to load at start and after a move into another slot; -1 stands for no
     * chapter.
     */
    private interface ColumnModeStrategy {
        fun initialize(chapterIndex: Int)

        fun addChapter(scrollMode: EpubScrollMode, chapterIndex: Int, scrollX: Int)
    }

    private inner class OneColumnModeStrategy : ColumnModeStrategy {
        override fun initialize(chapterIndex: Int) {
            if (chapterIndex != -1) {
                this@EpubPageViewManager.addChapter(chapterIndex = chapterIndex)
            }
        }

        override fun addChapter(scrollMode: EpubScrollMode, chapterIndex: Int, scrollX: Int) {
            val currentWebViewConfig = currentWebViewConfig()
            val currentScrollX = currentWebViewConfig?.webView?.scrollX ?: 0
            // Start means the web view offset lies in its first display width. End means at most
            // one screen remains, e.g. width 3000 at offset 2000 leaves 1000. Without a loaded
            // config, both the width and the offset are 0, so both tests hold.
            val isStartOfWebView = currentScrollX / displayWidth == 0
            val width = currentWebViewConfig?.contentSize?.width?.takeIf { !it.isNaN() } ?: 0.0
            val isEndOfWebView = (width - currentScrollX <= displayWidth)

            // The direction picks previousIndex or nextIndex from contentStrategy; book edges and
            // other scroll modes give -1.
            val chapterIndex = if (isStartOfWebView || isEndOfWebView) {
                when (scrollMode) {
                    EpubScrollMode.START -> if (!startOfBook()) {
                        contentStrategy.previousIndex()
                    } else -1

                    EpubScrollMode.END -> if (!endOfBook()) {
                        contentStrategy.nextIndex()
                    } else -1

                    else -> -1
                }
            } else -1

            if (chapterIndex != -1) {
                this@EpubPageViewManager.addChapter(
                    scrollMode = scrollMode,
                    chapterIndex = chapterIndex,
                )
            }
        }
    }

    /**
     * Loads chapters in pairs: the requested chapter and the one after or before it.
     */
    private inner class TwoColumnModeStrategy : ColumnModeStrategy {
        override fun initialize(chapterIndex: Int) {
            if (chapterIndex != -1) {
                this@EpubPageViewManager.addChapter(chapterIndex = chapterIndex)

                // The second chapter is loaded only when the filtered manifest has an item after
                // chapterIndex.
                if (hasItemFromEnd(chapterIndex)) {
                    this@EpubPageViewManager.addChapter(chapterIndex = contentStrategy.nextIndex())
                }
            }
        }

        override fun addChapter(scrollMode: EpubScrollMode, chapterIndex: Int, scrollX: Int) {
            val currentWebViewConfig = currentWebViewConfig()
            val width = currentWebViewConfig?.contentSize?.width?.takeIf { !it.isNaN() } ?: 0.0
            // Unlike the one-column check, start is judged from the outer scrollX passed in,
            // meaning the first screen of the whole content.
            val isStartOfWebView = scrollX / displayWidth == 0
            val currentScrollX = currentWebViewConfig?.webView?.scrollX ?: 0
            val isEndOfWebView = (width - currentScrollX) <= displayWidth

            val chapterIndex = if (isStartOfWebView || isEndOfWebView) {
                when (scrollMode) {
                    EpubScrollMode.START -> if (!startOfBook()) {
                        contentStrategy.previousIndex()
                    } else -1

                    EpubScrollMode.END -> if (!endOfBook()) {
                        contentStrategy.nextIndex()
                    } else -1

                    else -> -1
                }
            } else -1

            // The secondary chapter lies one further in the same direction, by plain plus or minus
            // one from the primary index. For END it also requires a later manifest item. The
            // book-edge checks run before either chapter is added.
            val secondaryIndex = if (
                chapterIndex != -1 &&
                (isStartOfWebView || isEndOfWebView)
            ) {
                when (scrollMode) {
                    EpubScrollMode.START -> if (!startOfBook()) {
                        chapterIndex - 1
                    } else -1

                    EpubScrollMode.END -> if (!endOfBook()) {
                        if (hasItemFromEnd(chapterIndex)) {
                            chapterIndex + 1
                        } else -1
                    } else -1

                    else -> -1
                }
            } else -1

            // The primary chapter is added first, then the secondary one with the same scroll
            // mode.
            if (chapterIndex != -1) {
                this@EpubPageViewManager.addChapter(
                    scrollMode = scrollMode,
                    chapterIndex = chapterIndex,
                )
                if (secondaryIndex != -1) {
                    this@EpubPageViewManager.addChapter(
                        scrollMode = scrollMode,
                        secondaryIndex,
                    )
                }
            }
        }

        /**
         * With 10 items, index 8 gives true and index 9 gives false.
         */
        private fun hasItemFromEnd(chapterIndex: Int) =
            (chapterIndex + 1) < manifestItems().size
    }

    /**
     * The mode is chosen once per showContent; resetConfigurations keeps the existing strategy.
     */
    private inner class ColumnModeStrategyFactory {

        fun create(context: Context, readerState: EpubReaderState): ColumnModeStrategy =
            if (readerState.isTwoColumnMode(context)) {
                TwoColumnModeStrategy()
            } else {
                OneColumnModeStrategy()
            }
    }
}
