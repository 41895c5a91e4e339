/*
 * Shows an EPUB book as one vertical scroll of chapter web views, loading chapters above or below
 * as the reader nears either edge and dropping far-off ones to cap memory. Each loaded chapter
 * goes in addedChapters with a temporary default height until its web view reports a real size,
 * and all scroll maths sums those stored heights in map order. The scroll listener reacts only
 * when currentScrollMode is not AUTO, so programmatic scrolls first switch to AUTO and a touch
 * switches back. Opening a book runs in the INIT action, appending chapters until the saved
 * position can be shown; then it switches to DEFAULT.
 */
package com.valnotra.reader.epub.core.reflowable

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.valnotra.reader.epub.core.ContentSizeState
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubChapterAnchor
import com.valnotra.reader.epub.core.EpubContent
import com.valnotra.reader.epub.core.EpubContentSize
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnWebViewSizeReceiveListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubScrollMode
import com.valnotra.reader.epub.core.EpubVerticalScrollView
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.EpubWebViewConfig
import com.valnotra.reader.epub.core.autoread.AutoReadPosition
import com.valnotra.reader.epub.core.autoread.AutoReadStateHandler
import com.valnotra.reader.epub.core.reflowable.EpubReflowableViewManager.InitializationAction
import com.valnotra.reader.epub.core.utils.createProgressLayout
import com.valnotra.reader.epub.core.utils.displayMetrics
import com.valnotra.reader.epub.core.utils.relayoutChildren
import com.valnotra.reader.epub.core.utils.requestPositionForOffsetIfExists
import com.valnotra.reader.epub.core.utils.usableDisplayHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.valnotra.reader.common.base.PageTurnDirection as PageDirection
import logcat.LogPriority as LogLevel
import logcat.logcat
import o.CutoutInsets as ScreenInsets
import app.SafeInsetsListener as ScreenInsetsListener

/**
 * The first child of the scroll view must be a LinearLayout; the cast fails otherwise, and that
 * layout becomes the content view that holds every chapter web view and progress bar.
 */
internal class EpubReflowableScrollViewManager(
    context: Context,
    scope: CoroutineScope,
    readerState: EpubReaderState,
    private val scrollView: EpubVerticalScrollView,
    contentView: View,
    autoReadHandler: AutoReadStateHandler,
) : EpubReflowableBaseViewManager(
    context,
    scope,
    readerState,
    scrollView[0] as LinearLayout,
    contentView,
    autoReadHandler
) {

    /**
     * Single listener instance, so its choice to skip AUTO scrolls matches the mode this manager
     * sets around its own scrollTo and scrollBy calls.
     */
    private val scrollListener = ScrollListener()

    init {
        // Scroll events drive chapter loading, clearing and position updates through
        // ScrollListener.
        scrollView.setOnScrollChangeListener(scrollListener)
        scrollView.setOnTouchListener { _, event ->
            if (autoScrollMode()) {
                // A touch ends auto mode, so the scroll that follows from the finger is seen by
                // ScrollListener and can load neighbouring chapters.
                currentScrollMode = EpubScrollMode.NONE
            }
            handleUserInteraction(event)
            // Returning false leaves the event unconsumed, so the scroll view still scrolls
            // normally.
            false
        }
        // Keeps the latest insets; only their top value is used, to pull the first scroll up
        // during INIT.
        ViewCompat.setOnApplyWindowInsetsListener(
            scrollView,
            ScreenInsetsListener({ insets: ScreenInsets ->
                cutoutPadding = insets
            })
        )
    }

    /**
     * Created in initializedAll, so showContent must reach that call before any INIT size callback
     * reads it.
     */
    private lateinit var restorePositionData: RestorePositionData
    private lateinit var currentScrollMode: EpubScrollMode

    private var cutoutPadding: ScreenInsets? = null
    /**
     * One screen of usable height; turnPage scrolls by exactly this amount.
     */
    private var displayHeight = this.contentView.usableDisplayHeight(readerState)
    /**
     * Placeholder height for a web view until its real content size arrives, e.g. density 2.75
     * gives 2.75 × 2000 = 5500 px.
     */
    private val defaultHeight = (displayMetrics(context).density * DEFAULT_HEIGHT_WITHOUT_DENSITY).toInt()
    /**
     * Minimum amount of content kept beyond the current chapter before a distant chapter may be
     * removed, e.g. a 2000 px display keeps 6000 px.
     */
    private val minCachedHeight = displayHeight * 3
    /**
     * Guards addChapter so only one chapter loads at a time; it is set back to false when the load
     * finishes or is skipped.
     */
    private var loading = false
    /**
     * Set to a fifth of the display height in initializedAll; a bar of this height sits beside
     * each loading chapter and marks the zones that trigger loading.
     */
    private var progressBarHeight = 0

    override fun showContent(book: EpubBook, position: EpubPosition, positionWithOffset: EpubPositionWithOffset?, onPositionChangeListener: EpubOnPositionChangeListener?) {
        this.book = book
        currentPosition = position
        currentPositionWithOffset = positionWithOffset
        this.onPositionChangeListener = onPositionChangeListener

        val chapterAnchor = currentPosition.mediaOverlayRefId
        // A media-overlay anchor in DEFAULT mode is handed to onPositionChanged with the anchor,
        // and the view is not rebuilt here.
        if (chapterAnchor != null && currentInitAction == InitializationAction.DEFAULT) {
            onPositionChanged(
                EpubPosition(currentPosition.chapterIndex),
                EpubChapterAnchor(chapterAnchor, currentPosition.chapterIndex, currentPosition.positionInChapter)
            )
            return
        } else if (chapterAnchor != null) {
            readerState.chapterAnchor =
                EpubChapterAnchor(chapterAnchor, currentPosition.chapterIndex, currentPosition.positionInChapter)
        }

        // A text offset can't be turned into a scroll position before the chapter loads, so it is
        // handed to onPositionChanged as a position-with-offset instead of being laid out here.
        if (currentPosition.offset != null) {
            onPositionChanged(
                EpubPosition(
                    currentPosition.chapterIndex,
                    positionOrigin = currentPosition.positionOrigin
                ),
                EpubPositionWithOffset(
                    currentPosition.chapterIndex,
                    currentPosition.offset,
                    null
                )
            )
            return
        }

        // Full reset: clears views and chapters and enters INIT, so the size callbacks below keep
        // appending until the saved position fits.
        initializedAll()
        // The requested index may not map to a loadable chapter, so the strategy corrects it; it
        // becomes the chapter the restore logic aims at.
        localIndex = contentStrategy.correctIndexIfNeeded(currentPosition.chapterIndex)
        showOverlayProgressBar()
        addChapter(chapterIndex = localIndex)
        // AUTO so that resetScroll, and the layout changes while chapters load, are ignored by
        // ScrollListener.
        currentScrollMode = EpubScrollMode.AUTO
        resetScroll()
    }

    /**
     * After the base handling, every loaded chapter's position is refreshed against the current
     * scroll view.
     */
    override fun onPositionChanged(position: EpubPosition) {
        super.onPositionChanged(position)
        updateAndNotifyPositionForAll(scrollView, position)
    }

    override fun update(readerState: EpubReaderState) {
        this.readerState = readerState
    }

    /**
     * Scrolls one display height with mode NONE, so unlike programmatic moves the scroll listener
     * reacts and can load or clear chapters.
     */
    override fun turnPage(direction: PageDirection) {
        scrollBy(
            when (direction) {
                PageDirection.START -> -displayHeight
                PageDirection.END -> displayHeight
            }, EpubScrollMode.NONE
        )
    }

    override fun resetConfigurations(readerState: EpubReaderState) {
        this.readerState = readerState
        // UPDATE_SIZE sends later size callbacks to preformActionsAfterUpdatedSizeReceiving
        // instead of the normal layout path.
        currentInitAction = InitializationAction.UPDATE_SIZE
        updateSizeIndexHolder = IndexHolder()
        showOverlayProgressBar()
        // The overlay takes the theme background so the re-layout under it stays hidden.
        readerState.themeConfiguration.readerThemeColors
            ?.let { overlayProgressBar.setBackgroundColor(it.backgroundColor) }
        // AUTO stops ScrollListener reacting while chapter heights change during the re-layout.
        currentScrollMode = EpubScrollMode.AUTO
    }

    /**
     * START prepends a chapter above the content and END appends one below; any other mode only
     * clears the loading flag.
     */
    override fun addChapter(loadMode: EpubScrollMode, chapterIndex: Int) {
        if (loading) {
            return
        }
        loading = true
        when (loadMode) {
            EpubScrollMode.START -> {
                // At the first chapter nothing is prepended and the loading guard is released.
                if (startOfBook()) {
                    loading = false
                    return
                }
                val progressBar = createProgressLayout(context, ViewGroup.LayoutParams.MATCH_PARENT, progressBarHeight)
                val chapterItem = contentStrategy.firstManifestItemByIndex(chapterIndex)!!
                val webView = createWebView(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight)
                // Registered with a TEMPORARY default height at once, so height sums and
                // containsKey checks count it before its content reports a size.
                addedChapters[chapterIndex] =
                    EpubWebViewConfig(webView).apply {
                        contentSize = EpubContentSize(height = defaultHeight.toDouble(), state = ContentSizeState.TEMPORARY)
                    }
                webView.onParentShiftRequestListener = this
                // Both views go in at index 0, web view first, so the progress bar ends up above
                // the new chapter.
                contentView.addView(webView, 0, LinearLayout.LayoutParams(MATCH_PARENT, defaultHeight))
                contentView.addView(progressBar, 0, LinearLayout.LayoutParams(MATCH_PARENT, progressBarHeight))
                val currentScrollY = scrollView.scrollY
                // Content above the viewport just grew by defaultHeight + progressBarHeight, so
                // scrolling down by that sum keeps the visible text still.
                scrollView.scrollTo(0, currentScrollY + defaultHeight + progressBarHeight)
                contentView.invalidate()
                load(webView, chapterItem, readerState, object : EpubOnWebViewSizeReceiveListener {
                    override fun onWebViewSizeReceived(webView: EpubWebView, contentSize: EpubContentSize) {
                        loading = false
                        contentSize.apply {
                            state = ContentSizeState.REAL
                            storeContentSize(chapterIndex, this)
                        }
                        when (currentInitAction) {
                            InitializationAction.INIT, InitializationAction.DEFAULT -> {
                                // Removing the bar and shrinking the web view from its placeholder
                                // to its real height moves everything below upward, so the scroll
                                // is corrected by both. Example: scrollY 10000, placeholder 5500,
                                // real 3000, bar 400 gives 10000 − 2500 − 400 = 7100.
                                val y = scrollView.scrollY
                                removeFromContent(progressBar)
                                webView.resetWebViewHeightIfNeeded(contentSize)
                                scrollView.scrollTo(0, y - (defaultHeight - contentSize.height.toInt()) - progressBarHeight)
                            }
                            InitializationAction.UPDATE_SIZE -> preformActionsAfterUpdatedSizeReceiving(webView, chapterIndex, contentSize)
                            InitializationAction.NOT_LOADED -> Unit// no need to perform anything
                        }
                        // Runs for every action, so position steps are announced once the real
                        // size is known.
                        createAndNotifyPositionStepChanging(chapterIndex, contentSize)
                    }

                    override fun onWebViewContentChangeReceived(webView: EpubWebView) {
                        updateVisibleAutoReadContent(localIndex)
                    }
                })
            }
            // Appends below the current content; at the last chapter it only releases the loading
            // guard.
            EpubScrollMode.END -> {
                if (endOfBook()) {
                    loading = false
                    return
                }
                val progressBar = createProgressLayout(context, ViewGroup.LayoutParams.MATCH_PARENT, progressBarHeight)
                val chapterItem = contentStrategy.firstManifestItemByIndex(chapterIndex)!!
                val webView = createWebView(MATCH_PARENT, defaultHeight)
                addedChapters[chapterIndex] =
                    EpubWebViewConfig(webView).apply {
                        contentSize = EpubContentSize(height = defaultHeight.toDouble(), state = ContentSizeState.TEMPORARY)
                    }
                // The load is started before the views are attached below; the callback only runs
                // later, once the content reports its size.
                load(webView, chapterItem, readerState, object : EpubOnWebViewSizeReceiveListener {
                    override fun onWebViewSizeReceived(webView: EpubWebView, contentSize: EpubContentSize) {
                        contentSize.apply {
                            state = ContentSizeState.REAL
                            storeContentSize(chapterIndex, this)
                        }
                        when (currentInitAction) {
                            InitializationAction.INIT, InitializationAction.DEFAULT -> {
                                removeFromContent(progressBar)
                                webView.resetWebViewHeightIfNeeded(contentSize)
                                // In this path the loading guard is released before a possible
                                // chained addChapter, which would otherwise return at once.
                                loading = false
                                // During INIT, chapters keep being appended until the loaded real
                                // height covers the restore target, then the saved position is
                                // scrolled to.
                                if (currentInitAction == InitializationAction.INIT) {
                                    restorePositionData.update(chapterIndex, contentSize.height, scrollView.height)
                                    // Example: chapter 4000 px at ratio 0.5 in a 2000 px container
                                    // gives chapterHeight 4000 and missedHeight 4000, so appending
                                    // stops once real content exceeds 8000 px or the book ends.
                                    if (restorePositionData.enoughSize(existingHeight()) || endOfBook()) {
                                        performShiftForCurrentChapterIfExists()
                                    } else {
                                        addChapter(chapterIndex = contentStrategy.nextIndex())
                                    }
                                } else if (hasFreeScreenSpace()) {
                                    if (!endOfBook()) {
                                        addChapter(chapterIndex = contentStrategy.nextIndex())
                                    }
                                }
                            }
                            InitializationAction.UPDATE_SIZE -> preformActionsAfterUpdatedSizeReceiving(webView, chapterIndex, contentSize)
                            InitializationAction.NOT_LOADED -> Unit// no need to perform anything
                        }
                        createAndNotifyPositionStepChanging(chapterIndex, contentSize)
                    }

                    override fun onWebViewContentChangeReceived(webView: EpubWebView) {
                        updateVisibleAutoReadContent(localIndex)
                    }
                })
                webView.onParentShiftRequestListener = this
                // Bar first, then web view, so the bar sits between the previous content and the
                // new chapter.
                contentView.addView(progressBar)
                contentView.addView(webView)
                contentView.invalidate()
            }
            else -> loading = false
        }
    }

    /**
     * Tracks how much loaded height INIT needs before the saved position in the current chapter
     * can be scrolled to.
     */
    private inner class RestorePositionData {
        var chapterHeight: Double = 0.0
        private var containerHeight: Int = 0
        private var missedHeight: Double = 0.0

        /**
         * True only if the given height exceeds both the restored chapter plus the extra height
         * and the container height.
         */
        fun enoughSize(screenHeight: Double): Boolean {
            return screenHeight > chapterHeight + missedHeight && screenHeight > containerHeight
        }

        fun update(chapterIndex: Int, chapterHeight: Double, containerHeight: Int) {
            this.containerHeight = containerHeight
            // The restored chapter's height is stored first, so shiftForRestoredChapter in the
            // next line already uses it.
            if (chapterIndex == localIndex) {
                this.chapterHeight = chapterHeight
                val diff = shiftForRestoredChapter() + if (containerHeight > chapterHeight)
                    containerHeight - chapterHeight
                else
                    chapterHeight - containerHeight
                missedHeight = diff
            } else if (currentPosition.positionInChapter > 0) {
                val diff = shiftForRestoredChapter() + if (containerHeight > chapterHeight)
                    containerHeight - chapterHeight
                else
                    chapterHeight - containerHeight
                missedHeight = diff
            } else {
                missedHeight = 0.toDouble()
            }
        }
    }

    /**
     * The chapter index comes from the scroll offset, is mapped through the manifest item's own
     * index, and pairs with the in-chapter ratio; the original position origin is kept.
     */
    override fun lastPosition(): EpubPosition {
        val currentIndex = findIndexForCurrentChapter()
        val chapterItem = contentStrategy.firstManifestItemByIndex(currentIndex)!!
        return EpubPosition(chapterItem.index, findPositionForCurrentChapter()).apply {
            positionOrigin = currentPosition.positionOrigin
        }
    }

    override fun clearUnusedChapterFromStart() {
        if (canBeClearedFromStart()) {
            addedChapters.firstEntry()?.let { entry ->
                if (entry.key < findIndexForCurrentChapter() - 1) {
                    clearUnusedChapter(entry.value.contentSize) {
                        removeFromContent(entry.value.webView)
                        addedChapters.remove(entry.key)
                        // Removing content above the viewport would make the text jump up, so the
                        // scroll moves back by the removed height; scrollBy's AUTO mode keeps the
                        // listener from reacting.
                        scrollBy(-entry.value.contentSize.height.toInt())
                    }
                }
            }
        }
    }

    override fun clearUnusedChapterFromEnd() {
        if (canBeClearedFromEnd()) {
            addedChapters.lastEntry()?.let { entry ->
                if (entry.key > findIndexForCurrentChapter() + 1) {
                    clearUnusedChapter(entry.value.contentSize) {
                        removeFromContent(entry.value.webView)
                        addedChapters.remove(entry.key)
                    }
                }
            }
        }
    }

    /**
     * Ends INIT; for a nonzero saved ratio the shift waits for the web view's next posted frame so
     * its layout is done.
     */
    override fun performShiftForCurrentChapterIfExists() {
        // A one-pixel programmatic scroll in AUTO mode, which ScrollListener ignores.
        scrollBy(1)
        if (currentPosition.positionInChapter > 0) {
            currentWebView(localIndex)?.let { webView ->
                webView.post {
                    val shift = shiftForRestoredChapter().toInt()
                    // Scrolls only when the shift exceeds one display height. Example: chapter
                    // 4000 px at ratio 0.25 gives 1000, below a 2000 px display, so no scroll.
                    if (shift > displayHeight) {
                        scrollBy(shift)
                    }
                    currentInitAction = InitializationAction.DEFAULT
                    hideOverlayProgressBar()
                    webView.markContentReady()
                    updateVisibleAutoReadContent(localIndex)
                }
            }
        } else {
            currentInitAction = InitializationAction.DEFAULT
            hideOverlayProgressBar()
            currentWebView(localIndex)?.markContentReady()
            updateVisibleAutoReadContent(localIndex)
        }
    }

    override fun performShiftForCurrentChapterWithAddedIfExists() {
        // Forces layout so the web view heights read below match the stored sizes.
        scrollView.relayoutChildren()
        contentView.relayoutChildren()
        var offset = 0.toDouble()
        // height of all chapters placed before the current one
        for ((key, value) in addedChapters) {
            if (localIndex == key) {
                break
            }
            offset += value.contentSize.height
        }
        // Adds the saved ratio of the current web view's height, e.g. 3000 + 4000 × 0.5 = 5000;
        // with no web view nothing is added.
        offset += currentWebView(localIndex)?.height?.times(currentPosition.positionInChapter) ?: 0.0

        currentScrollMode = EpubScrollMode.AUTO
        if (currentInitAction == InitializationAction.INIT) {
            // During INIT the top inset is subtracted, e.g. 5000 − 80 = 4920.
            offset -= cutoutPadding?.top ?: 0
        }
        scrollView.scrollTo(0, offset.toInt())
        // Final state changes are posted so they run after the scroll above is applied, just as
        // the overlay is hidden.
        scrollView.post {
            currentInitAction = InitializationAction.DEFAULT
            loading = false
            currentWebView(localIndex)?.markContentReady()
            updateVisibleAutoReadContent(localIndex)
            hideOverlayProgressBar()
        }
    }

    /**
     * The restored chapter's stored height times the saved in-chapter ratio, in pixels.
     */
    override fun shiftForRestoredChapter(): Double = restorePositionData.chapterHeight * currentPosition.positionInChapter

    /**
     * Returns the first chapter whose running bottom edge is at or below scrollY, using stored
     * content heights; past all chapters or with none loaded it returns 0.
     */
    override fun findIndexForCurrentChapter(): Int {
        var totalHeight = 0
        addedChapters.entries.forEach { entry ->
            totalHeight += entry.value.contentSize.height.toInt()
            if (scrollView.scrollY <= totalHeight) {
                return entry.key
            }
        }
        return 0
    }

    /**
     * Ratio of scrollY into the chapter under it, using laid-out web view heights. Example:
     * heights 3000 and 4000, scrollY 4500: second chapter, offset 1500, 1500 / 4000 = 0.375.
     */
    override fun findPositionForCurrentChapter(): Double {
        var totalHeight = 0
        addedChapters.entries.forEach { entry ->
            totalHeight += entry.value.webView.height
            if (scrollView.scrollY <= totalHeight) {
                val offset = if (totalHeight > 0)
                    scrollView.scrollY - (totalHeight - entry.value.webView.height)
                else
                    scrollView.scrollY
                // A zero or negative offset reports the chapter start, 0.0.
                return if (offset > 0)
                    offset / entry.value.contentSize.height
                else
                    0.toDouble()
            }
        }
        return 0.0
    }

    /**
     * Returns a web view to the placeholder height, matching the TEMPORARY size used when chapters
     * are added.
     */
    override fun resetSize(webView: EpubWebView) {
        webView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, defaultHeight)
    }

    override fun resetScroll() {
        scrollView.scrollTo(0, 0)
    }

    /**
     * Lays out the scroll view again so the new height shows at once.
     */
    override fun resetSizeWithVisibility(webView: EpubWebView, contentSize: EpubContentSize) {
        webView.resetWebViewHeightIfNeeded(contentSize)
        scrollView.relayoutChildren()
    }

    /**
     * Compares y with chapter keys, not pixels: sums the web view heights of chapters whose key is
     * below y and returns scrollY less that sum, or scrollY if the sum is 0.
     */
    override fun onParentShiftByY(y: Int): Int {
        var shiftHeight = 0
        addedChapters.forEach { (key, value) ->
            if (key < y) {
                shiftHeight += value.webView.height
            }
        }
        return if (shiftHeight > 0) {
            scrollView.scrollY - shiftHeight
        } else {
            scrollView.scrollY
        }
    }

    /**
     * Pixels scrolled into the given chapter: scrollY minus the stored heights of all chapters
     * before it; returns 0 if the chapter is not loaded.
     */
    override fun chapterScrollY(chapterIndex: Int): Int {
        var chapterScrollY = 0
        val offset = scrollView.scrollY
        addedChapters.entries.forEach { entry ->
            if (entry.key == chapterIndex) {
                return offset - chapterScrollY
            } else {
                chapterScrollY += entry.value.contentSize.height.toInt()
            }
        }
        return 0
    }

    /**
     * A chapter counts as visible when its stored span overlaps the viewport. Example: heights
     * 3000 and 4000, viewport 2500 to 4500: both returned.
     */
    override fun getVisibleChapterIndices(): Set<Int> {
        val visibleTop = scrollView.scrollY
        val visibleBottom = visibleTop + scrollView.height
        var offset = 0
        return addedChapters.entries.mapNotNull { entry ->
            val chapterTop = offset
            offset += entry.value.contentSize.height.toInt()
            if (offset > visibleTop && chapterTop < visibleBottom) entry.key else null
        }.toSet()
    }

    /**
     * Runs on the main thread because it reads and scrolls views; returns false if the chapter
     * isn't loaded or the offset can't be resolved.
     */
    override suspend fun navigateToLoadedChapter(position: AutoReadPosition): Boolean = withContext(Dispatchers.Main) {
        val correctedIndex = contentStrategy.correctIndexIfNeeded(position.chapterIndex)

        var chapterYOffset = 0
        for ((key, config) in addedChapters) {
            if (key == correctedIndex) break
            // Stored heights of all chapters laid out above the target give its top edge.
            chapterYOffset += config.contentSize.height.toInt()
        }

        val chapterConfig = addedChapters[correctedIndex] ?: return@withContext false
        val chapterHeight = chapterConfig.contentSize.height

        currentScrollMode = EpubScrollMode.AUTO

        when (position) {
            is AutoReadPosition.ByOffset -> {
                val webView = currentWebView(correctedIndex) ?: return@withContext false
                val offset = EpubPositionWithOffset(correctedIndex, position.offset, null)
                val result = webView.requestPositionForOffsetIfExists(offset, null)
                // A result reading "null", or one that is not numeric, means the offset was not
                // found in the chapter.
                val ratio = result?.takeIf { it != "null" }?.toDoubleOrNull()
                if (ratio == null) {
                    logcat(LogLevel.DEBUG) { "No position found for offset ${position.offset}: $result" }
                    return@withContext false
                }
                // Example: chapter top 3000, height 4000, ratio 0.25 gives targetY 4000.
                val targetY = chapterYOffset + (chapterHeight * ratio).toInt()
                scrollView.scrollTo(0, targetY)
                localIndex = correctedIndex
                updateVisibleAutoReadContent(localIndex)
                true
            }
            is AutoReadPosition.ByRatio -> {
                val targetY = chapterYOffset + (chapterHeight * position.ratio).toInt()
                scrollView.scrollTo(0, targetY)
                // localIndex follows the jump at once rather than waiting for a scroll event,
                // which AUTO mode ignores.
                localIndex = correctedIndex
                updateVisibleAutoReadContent(localIndex)
                true
            }
        }
    }

    override fun onScrollEnablingChanged(enabled: Boolean) {
        // Scroll is skipped exactly when it is disabled, hence the negation.
        scrollView.setSkipScroll(!enabled)
    }

    /**
     * Resets to INIT; mode END here is replaced by AUTO in showContent once the first chapter is
     * requested.
     */
    private fun initializedAll() {
        currentScrollMode = EpubScrollMode.END
        currentInitAction = InitializationAction.INIT
        contentView.removeAllViews()
        // Example: a 2000 px display gives 400 px progress bars.
        progressBarHeight = displayHeight / SHIFT_SCREEN_DIVIDER
        restorePositionData = RestorePositionData()
        // The strategy gets the chapter map, which is emptied right after for the new book.
        contentStrategy = EpubContent.Ltr(book, addedChapters)
        addedChapters.clear()
    }

    /**
     * Replaces the stored size only for a chapter still in the map; chapters removed meanwhile are
     * ignored.
     */
    private fun storeContentSize(chapterIndex: Int, contentSize: EpubContentSize) {
        addedChapters[chapterIndex]?.contentSize = contentSize
    }

    /**
     * Copies the current layout params with the real height, and changes them only when the height
     * differs from the measured one.
     */
    private fun WebView.resetWebViewHeightIfNeeded(contentSize: EpubContentSize) {
        if (contentSize.height.toInt() != measuredHeight) {
            layoutParams = LinearLayout.LayoutParams(layoutParams).apply {
                height = contentSize.height.toInt()
            }
            invalidate()
        }
    }

    /**
     * Defaults to AUTO so internal corrections don't trigger loading in ScrollListener; turnPage
     * passes NONE.
     */
    private fun scrollBy(y: Int, scrollMode: EpubScrollMode = EpubScrollMode.AUTO) {
        currentScrollMode = scrollMode
        scrollView.scrollBy(0, y)
    }

    /**
     * Uses real heights only, so placeholders don't count as filled space.
     */
    private fun hasFreeScreenSpace(): Boolean {
        return existingHeight() < scrollView.height
    }

    /**
     * Clears only if content left after removal exceeds the cache floor. Example: 12000 − 4000 =
     * 8000 > 6000, so it clears.
     */
    private fun clearUnusedChapter(contentSize: EpubContentSize, clearChapter: () -> Unit) {
        if (existingHeight() - contentSize.height > minCachedHeight) {
            clearChapter()
        }
    }

    private fun canBeClearedFromStart(): Boolean {
        return canBeCleared(addedChapters)
    }

    private fun canBeClearedFromEnd(): Boolean {
        return canBeCleared(addedChapters.descendingMap())
    }

    /**
     * Walks chapters from one end until the current one, summing REAL heights; true only if that
     * sum exceeds minCachedHeight and INIT is over. If the current chapter isn't in the map,
     * returns false.
     */
    private fun canBeCleared(chapters: Map<Int, EpubWebViewConfig>): Boolean {
        var offset = 0
        chapters.entries.forEach { entry ->
            if (entry.key == localIndex) {
                return offset > minCachedHeight && canBeClearedByAction()
            }
            if (entry.value.contentSize.state == ContentSizeState.REAL) {
                offset += entry.value.contentSize.height.toInt()
            }
        }
        return false
    }

    private fun canBeClearedByAction(): Boolean = currentInitAction != InitializationAction.INIT

    private fun autoScrollMode(): Boolean = EpubScrollMode.AUTO == currentScrollMode

    /**
     * Total real content height; placeholder-sized chapters are left out.
     */
    private fun existingHeight(): Double {
        return addedChapters.values.filter { it.contentSize.state == ContentSizeState.REAL }.sumOf { it.contentSize.height }
    }

    /**
     * Turns manual scrolling into chapter loading, trimming and position updates.
     */
    private inner class ScrollListener : NestedScrollView.OnScrollChangeListener {

        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Programmatic scrolls made in AUTO mode are ignored, so corrective scrolls don't
            // start new loads.
            if (autoScrollMode()) {
                return
            }
            currentScrollMode = EpubScrollMode.END
            val nextIndex = when {
                scrollY > oldScrollY -> {
                    currentScrollMode = EpubScrollMode.END
                    clearUnusedChapterFromStart()
                    // The next chapter loads once the viewport's bottom reaches the trailing
                    // progress bar zone. Example: content 10000, bar 400, viewport 2000: at
                    // scrollY 7600, 9600 ≤ 9600 holds.
                    if (contentView.height - progressBarHeight <= scrollY + v.height) {
                        contentStrategy.nextIndex()
                    } else {
                        -1
                    }
                }
                // When not scrolling down and within a progress bar height of the top, the
                // previous chapter is prepended and the far end is trimmed.
                scrollY <= progressBarHeight -> {
                    currentScrollMode = EpubScrollMode.START
                    clearUnusedChapterFromEnd()
                    contentStrategy.previousIndex()
                }
                else -> -1
            }
            // -1 means nothing to load, and chapters already in the map aren't loaded again.
            if (nextIndex != -1 && !addedChapters.containsKey(nextIndex)) {
                addChapter(currentScrollMode, nextIndex)
            }
            // Current chapter is taken again from scrollY after any loading or trimming.
            localIndex = findIndexForCurrentChapter()
            updateAndNotifyPositionForAll(v)
            onWorkModeChangeListener.onCurrentWorkModeChanged(EpubWebView.WorkMode.DEFAULT)
            updateVisibleAutoReadContent(localIndex)
        }
    }

    companion object {
        /**
         * Progress bars take one fifth of the display height.
         */
        private const val SHIFT_SCREEN_DIVIDER = 5
        /**
         * Placeholder height in density-independent units, turned into pixels in defaultHeight.
         */
        private const val DEFAULT_HEIGHT_WITHOUT_DENSITY = 2000
    }
}
