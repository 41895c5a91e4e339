/*
 * Shows an EPUB book as one continuous vertical scroll. Each chapter is a WebView stacked inside
 * the scroll view's LinearLayout, loaded one at a time as the reader nears either end, and dropped
 * from the far end once enough content is cached. showContent resets all state and loads the
 * chapter of the saved position. In INIT mode each size callback appends the next chapter until
 * RestorePositionData reports enough height, then scrolls to the saved offset. Code-driven scrolls
 * set currentScrollMode to AUTO so ScrollListener ignores them. existingHeight and the heights in
 * addedChapters must stay in step with the views actually stacked in contentView.
 */
package com.valnotra.reader.epub.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.valnotra.reader.epub.core.utils.createProgressLayout
import com.valnotra.reader.epub.core.utils.createWebView
import com.valnotra.reader.epub.core.utils.displayHeight
import com.valnotra.reader.epub.core.utils.findNextIndexFromEnd
import com.valnotra.reader.epub.core.utils.findNextIndexFromStart
import com.valnotra.reader.epub.core.utils.nextChapter
import com.valnotra.reader.epub.core.utils.relayoutChildren
import com.valnotra.reader.epub.core.utils.startOfBook
import o.PageTurnMode

/**
 * The scroll view's first child must be a LinearLayout, because the base class receives it as
 * contentView.
 */
class EpubScrollViewManager(
    context: Context,
    readerState: EpubReaderState,
    private val scrollView: EpubVerticalScrollView,
    overlayProgressBar: View,
) : EpubBaseViewManager(context, readerState, scrollView[0] as LinearLayout, overlayProgressBar) {

    /**
     * One screen height. It is the page size for turnPage and the unit for chapter steps and
     * restore offsets.
     */
    private var displayHeight = context.displayHeight()
    /**
     * Three screens. Chapters are removed only while the loaded height exceeds this.
     */
    private val minCachedHeight = displayHeight * 3

    /**
     * AUTO marks scrolls made by this code, so the listener skips them. START and END tell
     * addChapter which side to grow, and NONE marks user or page-turn scrolls.
     */
    private lateinit var currentScrollMode: EpubScrollMode
    /**
     * Sum of the content heights of loaded chapters. Size callbacks add to it and chapter removal
     * subtracts from it.
     */
    private var existingHeight = 0.0
    /**
     * Lets only one chapter load at a time. The START and END size callbacks clear it.
     */
    private var loading = false
    /**
     * Set to a fifth of the screen in initializedAll. It is the placeholder height while a chapter
     * loads, and also how close to an edge the scroll must come before another chapter loads.
     */
    private var progressBarHeight = 0
    private lateinit var restorePositionData: RestorePositionData

    private val scrollListener: ScrollListener = ScrollListener()

    init {
        scrollView.setOnScrollChangeListener(scrollListener)
        // A touch during an AUTO scroll switches to NONE, so the listener reacts to the user's own
        // scrolling. Returning false leaves the touch to the scroll view.
        scrollView.setOnTouchListener { _, _ ->
            if (autoScrollMode()) {
                currentScrollMode = EpubScrollMode.NONE
            }
            false
        }
    }

    /**
     * The overlay stays up until the scroll to the restored position finishes in
     * performShiftForCurrentChapterIfExists.
     */
    override fun showContent(book: EpubBook, position: EpubPosition, onPositionChangeListener: EpubOnPositionChangeListener?) {
        this.book = book
        currentPosition = position
        this.onPositionChangeListener = onPositionChangeListener
        initializedAll()
        showOverlayProgressBar()
        addChapter(chapterIndex = currentPosition.chapterIndex)
        onPositionChangeListener?.onPositionChanged(position)
    }

    /**
     * START moves the content by one screen in the positive direction and END by one screen in the
     * negative. Mode NONE lets the listener load or clear chapters for the resulting scroll.
     */
    override fun turnPage(pageTurnMode: PageTurnMode) {
        val shiftDirection = when (pageTurnMode) {
            PageTurnMode.START -> displayHeight
            PageTurnMode.END -> -displayHeight
        }
        scrollBy(shiftDirection, EpubScrollMode.NONE)
    }

    /**
     * Prepares for re-measuring every chapter under the new state. existingHeight restarts at zero
     * so the new sizes rebuild it, and AUTO keeps relayout scrolls from reaching the listener.
     */
    override fun resetConfigurations(readerState: EpubReaderState) {
        this.readerState = readerState
        currentInitAction = InitializationAction.UPDATE_SIZE
        existingHeight = 0.0

        updateSizeIndexHolder = IndexHolder()
        showOverlayProgressBar()

        readerState.theme.themeColors?.let { overlayProgressBar.setBackgroundColor(it.read) }
        currentScrollMode = EpubScrollMode.AUTO
    }

    /**
     * Each new WebView starts at height 0 with a placeholder progress bar beside it, and gets its
     * real height once its content size arrives.
     */
    override fun addChapter(scrollMode: EpubScrollMode, chapterIndex: Int) {
        if (loading) return
        loading = true
        when (scrollMode) {
            EpubScrollMode.START -> {
                if (addedChapters.startOfBook()) {
                    return
                }
                val progressBar = context.createProgressLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    progressBarHeight,
                )

                // chapterIndex must be a valid manifest index, or this lookup fails.
                val resource = book.manifestItems()[chapterIndex]
                val webView = context.createWebView(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                // The chapter is registered before loading so the callback can store its size.
                addedChapters[chapterIndex] = EpubWebViewConfig(webView)

                load(
                    webView,
                    resource,
                    readerState,
                    object : EpubOnWebViewSizeReceiveListener {
                        override fun onWebViewSizeReceived(webView: EpubWebView, contentSize: EpubContentSize) {
                            existingHeight += contentSize.height
                            addedChapters[chapterIndex]?.contentSize = contentSize
                            when (currentInitAction) {
                                InitializationAction.INIT, InitializationAction.DEFAULT -> {
                                    // Prepending pushes the visible text down. Example: the
                                    // placeholder is 400 and the new chapter is 2400, so the
                                    // content grows by 2000 and scrollContentToEnd scrolls by 2400
                                    // - 400 = 2000 to keep the same text on screen.
                                    removeFromContent(progressBar)
                                    resetWebViewHeight(webView, contentSize)
                                    // Layout must run first, or the scroll range would not yet
                                    // include the new height.
                                    scrollView.relayoutChildren()
                                    loading = false
                                    scrollContentToEnd(contentSize.height)
                                }

                                InitializationAction.UPDATE_SIZE -> {
                                    preformActionsAfterUpdatedSizeReceiving(webView, chapterIndex, contentSize)
                                }

                                else -> {
                                    // do nothing
                                }
                            }
                            // The step is reported for every size callback, whatever the current
                            // action.
                            onPositionChangeListener?.onPositionStepChanged(chapterIndex, calculateChapterStep(contentSize.height))
                        }
                    },
                )

                contentView.run {
                    addView(progressBar, 0)
                    // Inserting both views at index 0 leaves the WebView above its placeholder.
                    addView(webView, 0)
                    invalidate()
                }
            }

            EpubScrollMode.END -> {
                if (endOfBook()) {
                    return
                }
                val progressBar = context.createProgressLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    progressBarHeight,
                )

                val resource = book.manifestItems()[chapterIndex]
                val webView = context.createWebView(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                addedChapters[chapterIndex] = EpubWebViewConfig(webView)

                load(
                    webView,
                    resource,
                    readerState,
                    object : EpubOnWebViewSizeReceiveListener {
                        override fun onWebViewSizeReceived(webView: EpubWebView, contentSize: EpubContentSize) {
                            existingHeight += contentSize.height
                            addedChapters[chapterIndex]?.contentSize = contentSize
                            when (currentInitAction) {
                                InitializationAction.INIT, InitializationAction.DEFAULT -> {
                                    removeFromContent(progressBar)
                                    resetWebViewHeight(webView, contentSize)
                                    loading = false

                                    // While restoring, chapters keep being appended until there is
                                    // room to scroll to the saved offset or the book ends.
                                    if (InitializationAction.INIT == currentInitAction) {
                                        restorePositionData.update(chapterIndex, contentSize.height, scrollView.height)
                                        if (restorePositionData.enoughSize(existingHeight) || endOfBook()) {
                                            performShiftForCurrentChapterIfExists()
                                        } else {
                                            addChapter(chapterIndex = nextChapter(addedChapters))
                                        }
                                    } else {
                                        // After restoring, chapters keep being appended only while
                                        // the loaded content is shorter than the viewport.
                                        if (hasFreeScreenSpace() && !endOfBook()) {
                                            addChapter(chapterIndex = nextChapter(addedChapters))
                                        }
                                    }
                                }

                                InitializationAction.UPDATE_SIZE -> {
                                    preformActionsAfterUpdatedSizeReceiving(webView, chapterIndex, contentSize)
                                }

                                else -> {
                                    // do nothing
                                }
                            }
                            onPositionChangeListener?.onPositionStepChanged(chapterIndex, calculateChapterStep(contentSize.height))
                        }
                    },
                )

                contentView.run {
                    addView(progressBar)
                    addView(webView)
                    invalidate()
                }
            }

            else -> {
                // no chapter is loaded in this mode
                loading = false
            }
        }
    }

    override fun lastPosition(): EpubPosition = EpubPosition(
        chapterIndex = findIndexForCurrentChapter(),
        positionInChapter = findPositionForCurrentChapter(),
    )

    /**
     * Removes the lowest-keyed chapter unless the scroll position is inside it. It then scrolls
     * back by that chapter's height in AUTO mode. Example: removing a 1500-high chapter at scrollY
     * 4000 moves the scroll to 2500, with the same text still visible.
     */
    override fun clearUnusedChapterFromStart() {
        if (!canBeCleared()) {
            return
        }
        val startItem = addedChapters.firstEntry()
        if (startItem != null && findIndexForCurrentChapter() != startItem.key) {
            removeFromContent(startItem.value.webView)
            addedChapters.remove(startItem.key)
            existingHeight -= startItem.value.contentSize.height
            scrollBy(-startItem.value.contentSize.height.toInt(), EpubScrollMode.AUTO)
        }
    }

    /**
     * Content below the viewport is removed, so no scroll correction is needed.
     */
    override fun clearUnusedChapterFromEnd() {
        if (!canBeCleared()) {
            return
        }
        val endItem = addedChapters.lastEntry()
        if (endItem != null && findIndexForCurrentChapter() != endItem.key) {
            removeFromContent(endItem.value.webView)
            addedChapters.remove(endItem.key)
            existingHeight -= endItem.value.contentSize.height
        }
    }

    /**
     * The one-pixel scroll runs in AUTO mode. The offset scroll is posted to the current WebView
     * so it runs after pending layout.
     */
    override fun performShiftForCurrentChapterIfExists() {
        scrollBy(1)
        if (currentPosition.positionInChapter <= 0) {
            currentInitAction = InitializationAction.DEFAULT
            hideOverlayProgressBar()
            return
        }
        currentWebView()?.run {
            val shift = shiftForRestoredChapter().toInt()
            post {
                scrollBy(shift)
                currentInitAction = InitializationAction.DEFAULT
                hideOverlayProgressBar()
            }
        }
    }

    /**
     * Recomputes the scroll after a resize. Preceding chapter heights are rounded down to whole
     * screens, then the in-chapter fraction is added. Example: screen 2000, preceding 4500, giving
     * 4000; a current view 3000 high at position 0.5 adds 1500, so scrollTo 5500.
     */
    override fun performShiftForCurrentChapterWithAddedIfExists() {
        scrollView.relayoutChildren()
        contentView.relayoutChildren()

        var chapterShift = 0
        var preceedingChaptersHeight = 0.0
        for (chapters in addedChapters) {
            if (currentPosition.chapterIndex == chapters.key) {
                chapterShift = (displayHeight * (preceedingChaptersHeight / displayHeight).toInt())
                break
            }

            preceedingChaptersHeight += chapters.value.contentSize.height
        }
        // add offset of the position inside the current chapter
        val shiftWithProgress = currentWebView()?.run {
            (height * currentPosition.positionInChapter)
        } ?: 0.0

        currentScrollMode = EpubScrollMode.AUTO
        scrollView.scrollTo(0, (chapterShift + shiftWithProgress).toInt())
        currentInitAction = InitializationAction.DEFAULT
        hideOverlayProgressBar()
        loading = false
    }

    /**
     * Pixel offset into the chapter being restored, using the height recorded by
     * RestorePositionData.
     */
    override fun shiftForRestoredChapter(): Double {
        return restorePositionData.chapterHeight * currentPosition.positionInChapter
    }

    /**
     * Walks the chapters in map order, summing truncated heights, and picks the first whose bottom
     * is at or below scrollY. Example: heights 1000 and 1500 at scrollY 1200 give the second key.
     * The result is 0 if scrollY is past every chapter.
     */
    override fun findIndexForCurrentChapter(): Int {
        var chapterHeightSum = 0
        var chapterIndex = 0
        for (i in addedChapters) {
            chapterHeightSum += i.value.contentSize.height.toInt()
            if (scrollView.scrollY <= chapterHeightSum) {
                chapterIndex = i.key
                break
            }
        }

        return chapterIndex
    }

    /**
     * Returns how far scrollY lies into the current chapter, as a fraction of that chapter's
     * height. Example: heights 1000 and 1500 at scrollY 1200 give (1200 - 1000) / 1500 ≈ 0.13. A
     * non-positive offset gives 0.0.
     */
    override fun findPositionForCurrentChapter(): Double {
        var chapterHeightSum = 0
        var previousKey: Int = -1
        for (i in addedChapters) {
            chapterHeightSum += i.value.contentSize.height.toInt()
            if (scrollView.scrollY <= chapterHeightSum) {
                val position = if (previousKey != -1) {
                    // remove heights of all preceding chapters
                    scrollView.scrollY - (chapterHeightSum - i.value.contentSize.height.toInt())
                } else {
                    scrollView.scrollY
                }
                return if (position > 0) {
                    position / i.value.contentSize.height
                } else {
                    0.0
                }
            }
            previousKey = i.key
        }
        return 0.0
    }

    /**
     * Example: a 6000-high chapter on a 2000 screen is three screens, so the step is 1/3. Chapters
     * no taller than one screen get 1.0.
     */
    override fun calculateChapterStep(contentHeight: Double): Double {
        val step = contentHeight / displayHeight
        return if (step <= 1) 1.0 else 1.0 / step
    }

    /**
     * Collapses the view to zero height until a new size is applied.
     */
    override fun EpubWebView.resetSize() {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0,
        )
    }

    /**
     * The view is hidden during the height change and shown again afterwards.
     */
    override fun EpubWebView.resetSizeWithVisibility(contentSize: EpubContentSize) {
        apply {
            visibility = View.GONE
            resetWebViewHeight(this, contentSize)
            visibility = View.VISIBLE
        }
    }

    /**
     * Must run before any chapter is added. It empties the views and the chapter map and starts a
     * fresh INIT restore with END growth.
     */
    private fun initializedAll() {
        currentScrollMode = EpubScrollMode.END
        currentInitAction = InitializationAction.INIT
        contentView.removeAllViews()
        progressBarHeight = displayHeight / 5
        restorePositionData = RestorePositionData()
        addedChapters.clear()
        existingHeight = 0.0
    }

    private fun resetWebViewHeight(webView: WebView, contentSize: EpubContentSize) {
        // Changes the existing layout params in place, so the new height applies at the next
        // layout.
        webView.layoutParams.height = contentSize.height.toInt()
        contentView.invalidate()
    }

    private fun scrollContentToEnd(contentHeight: Double) {
        scrollBy(contentHeight.toInt() - progressBarHeight)
    }

    /**
     * The default AUTO mode hides this scroll from the listener.
     */
    private fun scrollBy(shift: Int, mode: EpubScrollMode = EpubScrollMode.AUTO) {
        currentScrollMode = mode
        scrollView.scrollBy(0, shift)
    }

    /**
     * True while the loaded chapters do not yet fill the viewport.
     */
    private fun hasFreeScreenSpace(): Boolean {
        return existingHeight < scrollView.height
    }

    /**
     * Clearing is blocked during INIT. It is allowed only with more than three chapters loaded and
     * more than three screens of content.
     */
    private fun canBeCleared() = run {
        InitializationAction.INIT != currentInitAction &&
                addedChapters.size > 3 &&
                existingHeight > minCachedHeight
    }

    private fun autoScrollMode() = run {
        EpubScrollMode.AUTO == currentScrollMode
    }

    companion object {
        private const val SHIFT_SCREEN_DIVIDER = 5
    }

    /**
     * Only scrolls that are not AUTO are handled. Scrolling toward larger y drops a start chapter
     * and, near the content's end, asks for the index after the last loaded one, capped at the
     * last manifest index. Scrolling toward smaller y near the top drops an end chapter and asks
     * for the index before the first. The position is reported after layout.
     */
    private inner class ScrollListener : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            if (!autoScrollMode()) {
                var addChapterIndex = -1
                currentScrollMode = EpubScrollMode.END
                // scrolling towards the end
                if (scrollY > oldScrollY) {
                    currentScrollMode = EpubScrollMode.END
                    clearUnusedChapterFromStart()
                    // Despite its name, this holds the y of the viewport's bottom edge in content
                    // coordinates.
                    val isAtBottom = scrollView.height + scrollY
                    if (contentView.height - progressBarHeight <= isAtBottom) {
                        addChapterIndex = addedChapters.findNextIndexFromEnd(book.manifestItems().size - 1)
                    }
                } else {
                    // scrolling towards the start
                    if (scrollY <= progressBarHeight) {
                        currentScrollMode = EpubScrollMode.START
                        clearUnusedChapterFromEnd()
                        addChapterIndex = addedChapters.findNextIndexFromStart()
                    }
                }
                // The contains check stops a chapter that is already loaded from loading again.
                if (addChapterIndex != -1 && !addedChapters.contains(addChapterIndex)) {
                    addChapter(currentScrollMode, addChapterIndex)
                }
                scrollView.post {
                    currentPosition = lastPosition()
                    onPositionChangeListener?.onPositionChanged(currentPosition)
                }
            }
        }
    }

    /**
     * Tracks, during INIT, whether enough height is loaded to scroll to the saved offset inside
     * the restored chapter.
     */
    private inner class RestorePositionData {

        var chapterHeight: Double = 0.0
        private var containerHeight = 0
        private var missedHeight: Double = 0.0

        /**
         * Example: restored chapter 1500 with missedHeight 1100 in a 2000 container needs more
         * than 2600 loaded, and also more than 2000.
         */
        fun enoughSize(height: Double): Boolean {
            return height > chapterHeight + missedHeight && height > containerHeight
        }

        /**
         * For the restored chapter it stores that chapter's height and sets missedHeight to its
         * offset plus the gap between container and chapter heights. Example: container 2000,
         * chapter 1500, position 0.4 give 600 + 500 = 1100. Later chapters recompute the gap from
         * their own height, or reset missedHeight to 0 when the position is 0.
         */
        fun update(chapterIndex: Int, chapterHeight: Double, containerHeight: Int) {
            this.containerHeight = containerHeight
            if (chapterIndex == currentPosition.chapterIndex) {
                this.chapterHeight = chapterHeight
                missedHeight = shiftForRestoredChapter() +
                        if (containerHeight.toDouble() > chapterHeight) containerHeight.toDouble() - chapterHeight else chapterHeight - containerHeight.toDouble()
            } else {
                missedHeight = if (currentPosition.positionInChapter > 0) {
                    shiftForRestoredChapter() +
                            if (containerHeight.toDouble() > chapterHeight) containerHeight.toDouble() - chapterHeight else chapterHeight - containerHeight.toDouble()
                } else {
                    0.0
                }
            }
        }
    }
}
