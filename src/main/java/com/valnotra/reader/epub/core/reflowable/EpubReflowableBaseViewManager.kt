/*
 * Keeps a sorted map of loaded chapter web views for reflowable EPUB reading, keyed by chapter
 * index. It wires each web view's callbacks back to itself and merges positions reported from
 * JavaScript (anchor, offset, CFI) into one shared current position. It also links auto-read
 * playback to the views: two collectors on the auto-read state flow drive TTS and media overlay
 * navigation. updateVisibleAutoReadContent gathers what each visible, ready web view shows and
 * hands it back to the state handler, and a touch in progress pauses both directions until the
 * gesture ends. Subclasses supply chapter lookup, visible-chapter indices and in-place navigation,
 * while size and configuration changes are tracked by IndexHolder sets that empty as each loaded
 * chapter reports back.
 */
package com.valnotra.reader.epub.core.reflowable

import android.content.Context
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubChapterAnchor
import com.valnotra.reader.epub.core.EpubConfigurationChangeMode
import com.valnotra.reader.epub.core.EpubContent
import com.valnotra.reader.epub.core.EpubContentSize
import com.valnotra.reader.epub.core.EpubHighlight
import com.valnotra.reader.epub.core.EpubManifestItem
import com.valnotra.reader.epub.core.EpubOnBookParseListener
import com.valnotra.reader.epub.core.EpubOnCfiPositionReceiveListener
import com.valnotra.reader.epub.core.EpubOnContentClickListener
import com.valnotra.reader.epub.core.EpubOnContentConfigurationFinishListener
import com.valnotra.reader.epub.core.EpubOnContentLoadingListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnSelectedTextActionListener
import com.valnotra.reader.epub.core.EpubOnWebViewSizeReceiveListener
import com.valnotra.reader.epub.core.EpubOnWorkModeChangeListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubScrollMode
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.EpubWebViewConfig
import com.valnotra.reader.epub.core.autoread.AutoReadHighlightObserver
import com.valnotra.reader.epub.core.autoread.AutoReadPosition
import com.valnotra.reader.epub.core.autoread.AutoReadStateHandler
import com.valnotra.reader.epub.core.reflowable.EpubReflowableViewManager.InitializationAction
import com.valnotra.reader.epub.core.utils.checkIsMediaOverlayElementVisibleJs
import com.valnotra.reader.epub.core.utils.requestMediaOverlayElementPositionJs
import app.AutoReadPosition as AutoReadContentRef
import app.AutoReadState
import app.VisibleContent as AutoReadVisibleContent
import app.MediaOverlayPosition as MediaOverlayContentRef
import com.valnotra.reader.common.utils.Throttler
import com.valnotra.reader.epub.core.EpubOnReaderStubListener as ReaderStubListener
import app.TtsPosition as TtsContentRef
import com.valnotra.reader.epub.core.autoread.tts.EpubOnTtsReceiveActionListener
import com.valnotra.reader.epub.core.utils.displayMetrics
import java.util.TreeMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logcat.LogPriority
import logcat.logcat

/**
 * Base view manager for reflowable EPUB content.
 */
abstract class EpubReflowableBaseViewManager(
    val context: Context,
    val scope: CoroutineScope,
    var readerState: EpubReaderState,
    val contentView: LinearLayout,
    val overlayProgressBar: View,
    private val autoReadStateHandler: AutoReadStateHandler,
) : EpubReflowableViewManager {

    // EpubViewManager is a Java interface, so its listener properties are overridden as accessors.
    private lateinit var onBookParseListener: EpubOnBookParseListener
    /**
     * The lateinit listeners must be set before load() or their getters run, because reading an
     * unset lateinit property throws UninitializedPropertyAccessException.
     */
    override fun getOnBookParseListener() = onBookParseListener
    override fun setOnBookParseListener(listener: EpubOnBookParseListener) { onBookParseListener = listener }
    private lateinit var onContentClickListener: EpubOnContentClickListener
    override fun getOnContentClickListener() = onContentClickListener
    override fun setOnContentClickListener(listener: EpubOnContentClickListener) { onContentClickListener = listener }
    private lateinit var onContentLoadingListener: EpubOnContentLoadingListener
    override fun getOnContentLoadingListener() = onContentLoadingListener
    override fun setOnContentLoadingListener(listener: EpubOnContentLoadingListener) { onContentLoadingListener = listener }
    /**
     * Nullable, unlike most listeners here, so a configuration change that finishes with no
     * listener set is simply dropped.
     */
    private var onContentConfigurationFinishListener: EpubOnContentConfigurationFinishListener? = null
    override fun getOnContentConfigurationFinishListener() = onContentConfigurationFinishListener
    override fun setOnContentConfigurationFinishListener(listener: EpubOnContentConfigurationFinishListener?) { onContentConfigurationFinishListener = listener }
    private lateinit var onSelectedTextActionListener: EpubOnSelectedTextActionListener
    override fun getOnSelectedTextActionListener() = onSelectedTextActionListener
    override fun setOnSelectedTextActionListener(listener: EpubOnSelectedTextActionListener) { onSelectedTextActionListener = listener }
    private lateinit var onReaderStubListener: ReaderStubListener
    override fun getOnReaderStubListener() = onReaderStubListener
    override fun setOnReaderStubListener(listener: ReaderStubListener) { onReaderStubListener = listener }
    private lateinit var onWorkModeChangeListener: EpubOnWorkModeChangeListener
    override fun getOnWorkModeChangeListener() = onWorkModeChangeListener
    override fun setOnWorkModeChangeListener(listener: EpubOnWorkModeChangeListener) { onWorkModeChangeListener = listener }
    private var onTtsReceiveActionListener: EpubOnTtsReceiveActionListener? = null
    override fun getOnTtsReceiveActionListener() = onTtsReceiveActionListener
    override fun setOnTtsReceiveActionListener(listener: EpubOnTtsReceiveActionListener?) { onTtsReceiveActionListener = listener }
    /**
     * Both must be assigned before load(), onPositionChanged or the default argument of
     * currentWebView is used.
     */
    lateinit var book: EpubBook
    lateinit var currentPosition: EpubPosition

    /**
     * Receives the step and position notifications from createAndNotifyPositionStepChanging and
     * notifyPosition; when it is null those notifications are lost.
     */
    var onPositionChangeListener: EpubOnPositionChangeListener? = null

    // Strategy for handling content
    internal lateinit var contentStrategy: EpubContent

    /**
     * TreeMap keeps loaded chapters ordered by index; keys are strategy-corrected indexes, as the
     * lookups in onHighlightDelete and navigateToPosition show, and each value carries the web
     * view, content size and position step.
     */
    var addedChapters = TreeMap<Int, EpubWebViewConfig>()
    /**
     * All updateAndNotifyPositionForAll requests pass through this throttler with a 200 ms window,
     * so rapid scroll updates do not each trigger a CFI request.
     */
    private val positionThrottler = Throttler(scope, 200L)
    /**
     * Starts at -1, matching no chapter; position notifications, touch-driven refreshes and
     * updateVisibleAutoReadContent act only for this index.
     */
    var localIndex = -1
    /**
     * A pending offset target that load() consumes once, when it matches the current chapter; set
     * by the offset overload of onPositionChanged and by navigateToPosition.
     */
    var currentPositionWithOffset: EpubPositionWithOffset? = null
    // Indexes of which we are waiting size to be changed after
    var updateSizeIndexHolder: IndexHolder? = null
    // Indexes of which we are waiting size to be updated after configuration change
    var configurationIndexHolder: IndexHolder? = null
    /**
     * Starts as NOT_LOADED; auto-read navigation and visible-content updates run only in DEFAULT,
     * and onPositionByCfiReceived leaves the progress bar up while INIT.
     */
    var currentInitAction = InitializationAction.NOT_LOADED

    // Last media overlay reference id, used to detect actual changes
    private var lastMediaOverlayRefId: String? = null
    /**
     * Becomes true after the first non-empty visible-content push and is never reset here; both
     * navigation handlers wait for it.
     */
    private var hasReceivedVisibleContent = false
    private var isUserInteracting = false
    /**
     * Held so that a new TTS navigation is skipped while one is running, whereas the media overlay
     * job below is cancelled and replaced.
     */
    private var ttsNavigationJob: Job? = null
    private var mediaOverlayNavigationJob: Job? = null

    /**
     * The observers start at construction, so the lambdas passed in read currentWebView and
     * isUserInteracting on each emission rather than capturing values.
     */
    init {
        // Observe highlighting state changes from the state machine
        AutoReadHighlightObserver(
            scope,
            autoReadStateHandler,
            { chapterIndex -> currentWebView(chapterIndex) },
            { isUserInteracting }
        ).observe()

        // Observe media overlay state changes and handle navigation
        scope.launch {
            // Navigates only when a previous reference exists and differs, so the first reference
            // after Idle only seeds lastMediaOverlayRefId. Example: Idle, Playing(a) stores a
            // without moving; Playing(b) navigates to b; a repeated Playing(b) does nothing.
            // Emissions during a touch are skipped entirely, so the next reference is compared
            // with the one seen before the touch.
            autoReadStateHandler.state.collect { state ->
                // Ignore state changes during user interaction
                if (isUserInteracting) return@collect
                if (state is AutoReadState.Playing && state.position is MediaOverlayContentRef) {
                    val content = state.position as MediaOverlayContentRef
                    val prevRefId = lastMediaOverlayRefId
                    lastMediaOverlayRefId = content.refId
                    // Navigate only on an actual change of the reference
                    if (prevRefId != null && prevRefId != content.refId) {
                        handleMediaOverlayNavigation(content)
                    }
                } else if (state is AutoReadState.Idle) {
                    lastMediaOverlayRefId = null
                }
            }
        }

        // Observe TTS state changes and handle navigation
        scope.launch {
            // Called on every Playing emission with a TTS position; repeats are filtered by the
            // visibility check and the job guard inside handleTtsNavigation.
            autoReadStateHandler.state.collect { state ->
                // Ignore state changes during user interaction
                if (isUserInteracting) return@collect
                if (state is AutoReadState.Playing && state.position is TtsContentRef) {
                    handleTtsNavigation(state.position as TtsContentRef)
                }
            }
        }
    }

    /**
     * Only creates and sizes the view; attaching it and wiring listeners happen elsewhere, the
     * wiring in load().
     */
    protected fun createWebView(width: Int, height: Int): EpubWebView {
        // The web view reads its position from the one load() hands it.
        return EpubWebView(context).apply { layoutParams = ViewGroup.LayoutParams(width, height) }
    }

    /**
     * Handles TTS-initiated navigation.
     * Checks if the current visible chapters already contain the navigation target.
     * If not, navigates to the target chapter as usual.
     *
     * @param part The TTS content reference
     */
    private fun handleTtsNavigation(part: TtsContentRef) {
        // Only process if we're in DEFAULT mode and have received visible content
        if (currentInitAction != InitializationAction.DEFAULT || !hasReceivedVisibleContent) {
            return
        }

        // The start of the spoken range serves both as the visibility test point and as the
        // ByOffset navigation target.
        val chapterIndex = part.chapterIndex
        val offset = part.range.start

        // Check if the target is already visible in current chapters
        val visibleContents = autoReadStateHandler.visibleContents
        // Only TTS visible content for the same chapter counts; if that chapter has none, the code
        // falls through to navigation.
        val currentChapter = visibleContents
            .filterIsInstance<AutoReadVisibleContent.Tts>()
            .firstOrNull { it.chapterIndex == chapterIndex }

        if (currentChapter != null) {
            // Check if the target position is within the visible range
            val isBeforeEnd = currentChapter.endOffset?.let { end -> offset <= end } ?: true
            val isAfterStart = currentChapter.startOffset?.let { start -> offset >= start } ?: true

            if (isBeforeEnd && isAfterStart) {
                // Target is already visible
                return
            }
        }

        // Target not visible, navigate to the chapter unless a navigation is still running
        if (ttsNavigationJob?.isActive == true) {
            return
        }

        // Highlighting follows only when navigation reports success and a web view exists under
        // the raw chapter index.
        ttsNavigationJob = scope.launch {
            val navigationPosition = AutoReadPosition.ByOffset(chapterIndex, offset)
            val navigated = navigateToPosition(navigationPosition)
            if (navigated) {
                // Visually highlight
                val webView = currentWebView(chapterIndex)
                if (webView != null) {
                    webView.updateAutoReadHighlighting(part as AutoReadContentRef)
                    // Wait until the visible content is refreshed on the view's thread
                    suspendCancellableCoroutine<Unit> { cont ->
                        webView.post {
                            updateVisibleAutoReadContent(chapterIndex)
                            cont.resume(Unit)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles media overlay navigation.
     * Checks if the target element is already visible in its chapter.
     * If not, navigates to the precise position of the element.
     *
     * @param part The media overlay content reference
     */
    private fun handleMediaOverlayNavigation(part: MediaOverlayContentRef) {
        // Only process if we're in DEFAULT mode and have received visible content
        if (currentInitAction != InitializationAction.DEFAULT || !hasReceivedVisibleContent) {
            return
        }

        val chapterIndex = part.chapterIndex

        // Cancel any ongoing navigation job to prevent conflicts
        mediaOverlayNavigationJob?.cancel()

        mediaOverlayNavigationJob = scope.launch {

            val webView = currentWebView(chapterIndex)

            if (webView == null) {
                // Chapter is not loaded, nothing to check
                logcat(LogPriority.DEBUG) { "No web view for chapter $chapterIndex" }
                return@launch
            }

            // Check if the target element is already visible using precise JS
            val scrollY = chapterScrollY(chapterIndex)
            // The chapter-relative scroll offset lets the script judge visibility of the element
            // with this refId inside the chapter.
            val isVisible = webView.checkIsMediaOverlayElementVisibleJs(part.refId, scrollY)

            if (isVisible) {
                return@launch
            }

            // Get precise position for non visible target
            val preciseStartPosition = webView.requestMediaOverlayElementPositionJs(part.refId)
                ?: return@launch

            // Navigate to precise position
            val navigated = navigateToPosition(
                AutoReadPosition.ByRatio(
                    chapterIndex,
                    preciseStartPosition.positionInChapter
                )
            )

            if (navigated) {
                // Visually highlight
                webView.updateAutoReadHighlighting(part as AutoReadContentRef)
            }
        }
    }


    abstract fun findIndexForCurrentChapter(): Int

    abstract fun findPositionForCurrentChapter(): Double

    override fun onPositionChanged(position: EpubPosition) {
        // Rebuilds the display for the new position, passing any pending offset so the reload can
        // land on it.
        showContent(book, position, currentPositionWithOffset, onPositionChangeListener)
    }

    override fun onPositionChanged(position: EpubPosition, anchor: EpubChapterAnchor) {
        // The anchor is stored first so either path can read it: another chapter reloads through
        // onPositionChanged, while the same chapter asks its web view to resolve the anchor, which
        // comes back through onAnchorPositionReceived.
        readerState.chapterAnchor = anchor
        if (currentPosition.chapterIndex != position.chapterIndex) {
            onPositionChanged(position)
        } else {
            currentWebView()?.requestPositionForAnchor()
        }
    }

    override fun onPositionChanged(
        position: EpubPosition,
        currentPositionWithOffset: EpubPositionWithOffset
    ) {
        // Stored before the reload so load() can hand the offset to the web view of the matching
        // chapter.
        this.currentPositionWithOffset = currentPositionWithOffset
        onPositionChanged(position)
    }

    override fun onAnchorPositionReceived(position: EpubPosition) {
        showOverlayProgressBar()
        // apply changes the existing position object in place, so anyone holding the same
        // reference sees the new chapter and ratio. The web view is then marked ready before the
        // visible auto-read content refresh, which skips views that are not ready.
        currentPosition = currentPosition.apply {
            chapterIndex = position.chapterIndex
            positionInChapter = position.positionInChapter
        }
        performShiftForCurrentChapterWithAddedIfExists()
        val webView = currentWebView(localIndex)
        webView?.markContentReady()
        updateVisibleAutoReadContent(localIndex)
        hideOverlayProgressBar()
    }

    override fun onPositionByOffsetReceived(position: EpubPosition) {
        showOverlayProgressBar()
        currentPosition = currentPosition.apply {
            chapterIndex = position.chapterIndex
            positionInChapter = position.positionInChapter
        }
        performShiftForCurrentChapterWithAddedIfExists()
        // After shifting, the previous chapter is prepended unless at the start of the book; the
        // progress bar shown here is not hidden in this method.
        addChapterFromStart()
    }

    override fun onPositionByCfiReceived(position: EpubPosition?) {
        if (position != null) {
            currentPosition = currentPosition.apply {
                chapterIndex = position.chapterIndex
                positionInChapter = position.positionInChapter
            }
            performShiftForCurrentChapterWithAddedIfExists()
        } else {
            // A null CFI result leaves the position unchanged; the current chapter is only marked
            // ready and its auto-read content refreshed.
            val webView = currentWebView(currentPosition.chapterIndex)
            webView?.markContentReady()
            updateVisibleAutoReadContent(currentPosition.chapterIndex)
        }
        if (currentInitAction != InitializationAction.INIT) {
            hideOverlayProgressBar()
        }
    }

    override fun onHighlightsSet(highlights: List<EpubHighlight>) {
        // Highlights are not applied here
    }

    override fun onHighlightAdd(webView: EpubWebView, highlight: EpubHighlight) {
        webView.addHighlight(highlight)
    }

    override fun onHighlightDelete(highlight: EpubHighlight) {
        // The highlight's chapter index is corrected through the strategy before lookup; nothing
        // happens when that chapter is not loaded.
        addedChapters[contentStrategy.correctIndexIfNeeded(highlight.chapterIndex)]?.webView
            ?.removeHighlight(highlight)
    }

    override fun preformActionsAfterUpdatedSizeReceiving(
        webView: EpubWebView,
        index: Int,
        contentSize: EpubContentSize
    ) {
        resetSizeWithVisibility(webView, contentSize)
        // Each size report removes its index; when the last loaded chapter has reported, the
        // holder is cleared and one shift runs. With no holder, only the size reset happens.
        updateSizeIndexHolder?.apply {
            removeElement(index)
            if (noMoreElements()) {
                updateSizeIndexHolder = null
                performShiftForCurrentChapterWithAddedIfExists()
            }
        }
    }

    override fun hideActiveControls() {
        currentWebView()?.hideActiveControls()
    }

    override fun onContentConfigurationChanged(
        readerState: EpubReaderState,
        changeMode: EpubConfigurationChangeMode
    ) {
        // Size updates reset the configuration and each view's size before reconfiguring; other
        // modes only reconfigure.
        if (changeMode == EpubConfigurationChangeMode.SIZE_UPDATING) {
            resetConfigurations(readerState)
        }
        // A fresh snapshot of the loaded chapters; the finish listener fires once, when all have
        // reported. Example: chapters 3, 4 and 5 loaded, the third callback triggers it. A new
        // change replaces the holder, so late callbacks from the earlier change count against the
        // new set.
        configurationIndexHolder = IndexHolder()
        addedChapters.entries.forEach {
            val webView = it.value.webView
            if (changeMode == EpubConfigurationChangeMode.SIZE_UPDATING) {
                resetSize(webView)
            }
            webView.changeContentConfiguration(
                readerState, changeMode, object : EpubOnContentConfigurationFinishListener {
                    override fun onContentConfigurationFinished(index: Int) {
                        configurationIndexHolder?.run {
                            removeElement(index)
                            if (noMoreElements()) {
                                onContentConfigurationFinishListener?.onContentConfigurationFinished()
                            }
                        }
                    }
                })
        }
    }

    fun load(
        webView: EpubWebView,
        resource: EpubManifestItem,
        readerState: EpubReaderState,
        onWebViewSizeReceiveListener: EpubOnWebViewSizeReceiveListener
    ) {
        webView.onBookParseListener = onBookParseListener
        webView.onContentClickListener = onContentClickListener
        webView.onSelectedTextActionListener = onSelectedTextActionListener
        webView.onWebViewSizeReceiveListener = onWebViewSizeReceiveListener
        webView.onPositionChangeListener = this
        webView.onJsPositionReceiveListener = this
        webView.onCfiPositionReceiveListener = this
        webView.onScrollEnablingChangeListener = this
        webView.onWorkModeChangeListener = onWorkModeChangeListener
        // The pending offset goes only to the web view of the current chapter and is then cleared
        // so later loads do not reuse it; otherwise it stays for a later load.
        currentPositionWithOffset?.apply {
            if (chapterIndex == currentPosition.chapterIndex) {
                // Prepare WebView for getting position by offset
                webView.preparePositionForOffsetReceiving(this)
                currentPositionWithOffset = null
            }
        }
        // Load WebView content to prepare for displaying
        webView.load(book, resource, readerState, currentPosition, localIndex)
    }

    protected abstract suspend fun navigateToLoadedChapter(
        position: AutoReadPosition
    ): Boolean

    /**
     * Supplies the chapters whose content updateVisibleAutoReadContent collects.
     */
    protected abstract fun getVisibleChapterIndices(): Set<Int>

    fun removeFromContent(view: View) {
        contentView.removeView(view)
        // Invalidation follows removal so the layout is redrawn without the removed chapter.
        contentView.invalidate()
    }

    fun showOverlayProgressBar() {
        overlayProgressBar.visibility = View.VISIBLE
        // The loading-started callback is posted to run after the visibility change on the view's
        // thread; hiding sends no matching callback.
        overlayProgressBar.post {
            onContentLoadingListener.onContentLoadingStarted()
        }
    }

    fun hideOverlayProgressBar() {
        overlayProgressBar.visibility = View.GONE
    }

    fun addChapterFromStart() {
        if (!startOfBook()) {
            // Prepends the previous chapter with START scroll mode unless the strategy reports the
            // start of the book.
            addChapter(EpubScrollMode.START, contentStrategy.previousIndex())
        }
    }

    /**
     * The default reads currentPosition at call time; the result is null when that chapter is not
     * in addedChapters.
     */
    fun currentWebView(index: Int = currentPosition.chapterIndex): EpubWebView? {
        return addedChapters[index]?.webView
    }

    /**
     * Updates the current reader position with the latest location of the webview and the specified [position].
     * Ensures that interactions that finish with scrolling also update the reader's position accordingly.
     *
     * @param view The view reference to post this action to.
     * @param position The position to use; the last position is used when it is null.
     */
    fun updateAndNotifyPositionForAll(
        view: View, position: EpubPosition? = null
    ) {
        // Throttled first, then posted to the view's thread; addedChapters[localIndex] is read
        // when the task runs, not when it is requested. The given position, or lastPosition() when
        // none is given, gets its CFI resolved before the step is rebuilt and the position
        // notified.
        positionThrottler.post {
            view.post {
                addedChapters[localIndex]?.let { config ->
                    val currentPoint = position ?: lastPosition()
                    lastPositionWithAction(config.webView, currentPoint) {
                        createAndNotifyPositionStepChanging(localIndex, config.contentSize)
                        notifyPosition(view)
                    }
                }
            }
        }
    }

    fun startOfBook(): Boolean {
        return contentStrategy.reachedStartOfBook()
    }

    fun endOfBook(): Boolean {
        return contentStrategy.reachedEndOfBook()
    }

    fun lastPositionWithAction(
        webView: EpubWebView,
        lastPosition: EpubPosition,
        action: (position: EpubPosition) -> Unit
    ) {
        // Asynchronous: the CFI is written into the passed position, which then becomes
        // currentPosition itself, and the action receives that same object.
        webView.requestCfiByPosition(lastPosition.positionInChapter, object : EpubOnCfiPositionReceiveListener {
            override fun onCfiByPositionReceived(cfi: String) {
                lastPosition.cfi = cfi
                currentPosition = lastPosition
                action(currentPosition)
            }
        })
    }

    fun createAndNotifyPositionStepChanging(index: Int, contentSize: EpubContentSize) {
        val strategy = contentStrategy
        val viewMode = readerState.viewMode
        val position = currentPosition
        val layout = displayMetrics(context)
        val layoutWidth = layout.widthPixels
        val layoutHeight = layout.heightPixels
        // The step is built from the view mode, current position, the chapter's content size and
        // the display size in pixels; when the chapter is not loaded, it is computed but not
        // stored.
        val positionStep = strategy.buildPositionStep(
            viewMode, position, contentSize, Size(layoutWidth, layoutHeight)
        )
        addedChapters[index]?.positionStep = positionStep
        // Only the chapter at localIndex notifies the listener, under the current position's
        // chapter index.
        if (index == localIndex) {
            onPositionChangeListener?.onPositionStepChanged(currentPosition.chapterIndex, positionStep)
        }
    }

    private fun notifyPosition(view: View) {
        // Posted so the listener runs on the view's thread after the current work finishes.
        view.post {
            onPositionChangeListener?.onPositionChanged(currentPosition)
        }
    }

    /**
     * Processes user interaction events and updates auto-read highlighting if needed.
     *
     * @param event The motion event that triggered the interaction.
     */
    fun handleUserInteraction(event: MotionEvent) {
        // Track user interaction for media overlay to prevent interruption
        when (event.actionMasked) {
            // Down and move mark a gesture in progress; other actions, such as extra pointers,
            // leave the flag unchanged.
            MotionEvent.ACTION_DOWN -> {
                isUserInteracting = true
            }

            MotionEvent.ACTION_MOVE -> {
                isUserInteracting = true
            }

            MotionEvent.ACTION_UP -> {
                // The flag is cleared before the refresh because updateVisibleAutoReadContent
                // returns early while it is set.
                isUserInteracting = false
                updateVisibleAutoReadContent(localIndex)
            }

            MotionEvent.ACTION_CANCEL -> {
                isUserInteracting = false
                updateVisibleAutoReadContent(localIndex)
            }
        }
    }

    /**
     * Navigates to the given auto-read position, loading its chapter first when it is not added yet.
     */
    private suspend fun navigateToPosition(
        position: AutoReadPosition
    ): Boolean {
        // Loaded chapters are handed to the subclass. Otherwise the target is stashed, a ByOffset
        // as the pending offset for load() and a ByRatio in currentPosition, and the chapter is
        // rebuilt from position 0.0. True then means only that the reload was requested.
        val correctedIndex = contentStrategy.correctIndexIfNeeded(position.chapterIndex)

        // Chapter is already added
        if (addedChapters.containsKey(correctedIndex)) {
            return navigateToLoadedChapter(position)
        }

        val pos = EpubPosition(correctedIndex, 0.0)

        when (position) {
            is AutoReadPosition.ByOffset -> {
                currentPositionWithOffset = EpubPositionWithOffset(correctedIndex, position.offset, null)
            }

            is AutoReadPosition.ByRatio -> {
                currentPosition = currentPosition.apply {
                    chapterIndex = correctedIndex
                    positionInChapter = position.ratio
                }
            }
        }

        onPositionChanged(pos)
        return true
    }

    override fun updateVisibleAutoReadContent(chapterIndex: Int) {
        // Runs only for the chapter at localIndex, in DEFAULT mode and when no touch is in
        // progress.
        if (chapterIndex != localIndex ||
            currentInitAction != InitializationAction.DEFAULT ||
            isUserInteracting
        ) {
            return
        }

        scope.launch {
            val visibleChapters = getVisibleChapterIndices()

            // The last media overlay refId, from Playing or Paused, guides the content search in
            // each chapter; TTS positions and other states give null.
            val lastPlayedId = when (val state = autoReadStateHandler.state.value) {
                is AutoReadState.Playing -> (state.position as? MediaOverlayContentRef)?.refId
                is AutoReadState.Paused -> (state.position as? MediaOverlayContentRef)?.refId
                else -> null
            }

            val visibleContents = visibleChapters.mapNotNull { visibleChapterIndex ->
                val webView = currentWebView(visibleChapterIndex) ?: return@mapNotNull null
                // Views whose content is not ready are skipped, as are missing views and Empty
                // results.
                if (!webView.isContentReady()) {
                    logcat(LogPriority.DEBUG) { "Content of chapter $visibleChapterIndex is not ready" }
                    return@mapNotNull null
                }

                // Get chapter-relative scroll position for media overlay search
                val scrollY = chapterScrollY(visibleChapterIndex)
                webView.fetchAutoReadContent(visibleChapterIndex, scrollY, lastPlayedId)
                    .takeIf { it != AutoReadVisibleContent.Empty }
            }

            // An empty result leaves the handler's previous visible contents and
            // hasReceivedVisibleContent unchanged.
            if (visibleContents.isNotEmpty()) {
                autoReadStateHandler.updateVisibleContents(visibleContents)
                hasReceivedVisibleContent = true

                // Update highlighting whenever the content is updated
                val state = autoReadStateHandler.state.value
                // Highlighting is reapplied after each update in the chapter of the playing
                // position, when that chapter is loaded.
                if (state is AutoReadState.Playing) {
                    val content = state.position
                    currentWebView(content.chapterIndex)?.updateAutoReadHighlighting(content)
                }
            }
        }
    }

    /**
     * Helper class to manage indexes for size or configuration.
     */
    inner class IndexHolder {
        /**
         * Snapshot of addedChapters keys when the holder is created; chapters added later are not
         * tracked, and removing an unknown index has no effect.
         */
        private val indexes = hashSetOf<Int>().apply {
            addAll(addedChapters.keys)
        }

        fun noMoreElements(): Boolean = indexes.isEmpty()

        fun removeElement(index: Int): Boolean = indexes.remove(index)
    }
}
