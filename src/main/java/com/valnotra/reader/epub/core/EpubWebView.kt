/*
 * Shows one chapter of an EPUB book in a WebView, serves the chapter's resources and fonts from
 * the book by intercepting requests, and turns JavaScript bridge callbacks into Kotlin listener
 * calls. load stores the book, chapter, reader state and position, then starts the page load.
 * onPageFinished sets loaded and resumes a configuration change that was waiting for the page.
 * Position requests take turns through requestPositionFinished and one shared continuation chain.
 * workMode is shared state: bridge callbacks for selection and highlights set it, and click
 * handling, TTS and position requests read it.
 */
package com.valnotra.reader.epub.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.valnotra.reader.epub.core.autoread.EpubAutoReadMode
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubMediaOverlayAutoRead
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubOnMediaOverlayReceiveActionListener
import com.valnotra.reader.epub.core.autoread.tts.EpubOnTtsReceiveActionListener
import com.valnotra.reader.epub.core.autoread.tts.EpubTtsAutoRead
import com.valnotra.reader.epub.core.localserver.WebResponseFactory
import com.valnotra.reader.epub.core.utils.currentWeight
import com.valnotra.reader.epub.core.utils.addMarkerForHighlight
import com.valnotra.reader.epub.core.utils.removeMarkerForHighlight
import com.valnotra.reader.epub.core.utils.prepareScrollWidth
import com.valnotra.reader.epub.core.utils.requestChapterAnchorPositionIfExists
import com.valnotra.reader.epub.core.utils.requestPositionForOffset
import com.valnotra.reader.epub.core.utils.requestMediaOverlayElementPositionJs
import com.valnotra.reader.epub.core.utils.requestCfiByPosition
import com.valnotra.reader.epub.core.utils.requestInit
import com.valnotra.reader.epub.core.utils.clearTextSelectionIfShown
import com.valnotra.reader.epub.core.utils.requestHighlightsMarks
import com.valnotra.reader.epub.core.utils.requestThemeChanging
import com.valnotra.reader.epub.core.utils.requestThemeBackgroundColorChangingIfExists
import com.valnotra.reader.epub.core.utils.requestThemeTextColorChangingIfExists
import com.valnotra.reader.epub.core.utils.requestThemeLinkColorChangingIfExists
import com.valnotra.reader.epub.core.utils.requestLineHeight
import com.valnotra.reader.epub.core.utils.requestVerticalMargin
import com.valnotra.reader.epub.core.utils.requestHorizontalMargin
import com.valnotra.reader.epub.core.utils.requestTextAlignment
import com.valnotra.reader.epub.core.utils.changeHyphenation
import com.valnotra.reader.epub.core.utils.changeParagraphSpacing
import com.valnotra.reader.epub.core.utils.requestSearchResultsMarks
import com.valnotra.reader.epub.core.utils.requestFontChangingIfExists
import com.valnotra.reader.epub.core.utils.requestFirstMediaOverlayItemJs
import com.valnotra.reader.epub.core.utils.checkIsMediaOverlayElementVisibleJs
import com.valnotra.reader.epub.core.utils.requestMediaOverlayMarksJs
import com.valnotra.reader.epub.core.utils.requestTtsOffsetsJs
import com.valnotra.reader.epub.core.utils.requestTtsMarksAddingJs
import com.valnotra.reader.epub.core.utils.requestTtsMarksRemovingJs
import com.valnotra.reader.epub.core.utils.requestAnimationFrame
import com.valnotra.reader.epub.core.utils.requestPositionForCfiIfExists
import com.valnotra.reader.epub.core.utils.enableScroll
import com.valnotra.reader.epub.core.utils.disableScroll
import com.valnotra.reader.epub.core.utils.prepareWidth
import com.valnotra.reader.epub.core.utils.UtilsKt.resourceNameToUri
import com.valnotra.reader.epub.core.utils.UtilsKt.uriToResourceName
import com.valnotra.reader.epub.core.utils.UtilsKt.findAnchorId
import com.valnotra.reader.epub.core.utils.usableDisplayWidth
import com.valnotra.reader.epub.core.utils.displayMetrics
import com.valnotra.reader.domain.logs.CrashlyticsProvider
import com.valnotra.reader.domain.logs.LogsProvider
import com.google.gson.Gson
import o.AutoReadTextPart
import o.OffsetRange
import app.AutoReadPosition
import app.MediaOverlayPosition
import app.TtsPosition
import app.VisibleContent
import com.google.gson.GsonBuilder
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.Continuation
import kotlin.math.ceil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A WebView that must be built with an Activity context. Most page work is launched on a
 * main-thread coroutine scope, so listener callbacks arrive on the UI thread.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class EpubWebView(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), KoinComponent {

    /**
     * TARGET_IP is the only host whose requests are answered from the book; requests to any other
     * host go to the default WebView handling. A URL containing FONT_PATH_MARKER is answered from
     * the font family in readerState instead of from the book.
     */
    companion object {
        private const val TARGET_IP = "reader.example"
        private const val FONT_PATH_MARKER = "valnotra_font"
    }

    /**
     * INIT makes position-by-offset, position-by-anchor and TTS highlighting calls return at once.
     * TEXT_SELECTION and HIGHLIGHT are set by bridge callbacks, and in both the next click only
     * leaves that mode.
     */
    enum class WorkMode { DEFAULT, INIT, TEXT_SELECTION, HIGHLIGHT }

    internal var workMode: WorkMode = WorkMode.DEFAULT

    /**
     * Set by load. Like the other lateinit fields, reading it before load throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var book: EpubBook
    /**
     * Null until load; most methods read it with !!, so they must not run before load.
     */
    var manifestItem: EpubManifestItem? = null
        private set
    internal lateinit var readerState: EpubReaderState
        private set
    internal lateinit var readingPosition: EpubPosition
        private set

    val crashlyticsProvider: CrashlyticsProvider by inject()
    val logsProvider: LogsProvider by inject()
    internal var positionWithOffset: EpubPositionWithOffset? = null

    internal lateinit var onBookParseListener: EpubOnBookParseListener

    internal var onWebViewSizeReceiveListener: EpubOnWebViewSizeReceiveListener? = null
    internal var onParentShiftRequestListener: EpubOnParentShiftRequestListener? = null
    internal var onSelectedTextActionListener: EpubOnSelectedTextActionListener? = null
    internal var onJsPositionReceiveListener: EpubOnJsPositionReceiveListener? = null
    internal var onWorkModeChangeListener: EpubOnWorkModeChangeListener? = null
    internal var onScrollEnablingChangeListener: EpubOnScrollEnablingChangeListener? = null
    internal var onPositionChangeListener: EpubOnPositionChangeListener? = null
    internal var onCfiPositionReceiveListener: EpubOnCfiPositionReceiveListener? = null
    internal var onContentClickListener: EpubOnContentClickListener? = null
    internal var onMediaOverlayReceiveActionListener: EpubOnMediaOverlayReceiveActionListener? = null
    internal var onTtsReceiveActionListener: EpubOnTtsReceiveActionListener? = null

    /**
     * False while changeContentConfiguration is applying a change. A call that arrives during that
     * time returns without doing anything and without calling its listener.
     */
    private var appliedChanges = true
    /**
     * Holds the changeContentConfiguration coroutine that is parked until the page finishes
     * loading. onPageFinished resumes it and clears it.
     */
    private var configurationContinuation: Continuation<Unit>? = null
    /**
     * The head of the chain of callers parked in awaitPositionRequestSlot. Whoever releases the
     * slot resumes it once, which wakes every parked caller, and then sets it to null.
     */
    private var requestPositionContinuation: Continuation<Unit>? = null
    /**
     * Main dispatcher, so work launched from bridge methods (called off the UI thread) runs on the
     * UI thread, as WebView calls require.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private var currentPath: String? = null
    private var loaded = false
    /**
     * True when no position request is waiting for an answer from the page. Position requests set
     * it to false before they ask the page and set it back to true when the answer arrives.
     */
    private var requestPositionFinished = true

    private var webAppInterface: WebAppInterface = WebAppInterface()

    /**
     * The chapter index this view was loaded with. It is passed to configuration listeners and
     * compared with a link target's index to decide between an in-page scroll and a chapter
     * change.
     */
    private var localIndex = -1
    /**
     * Replaced by each requestAnimationFrame call. Only the latest callback runs when the page
     * reports the frame.
     */
    private var handleAnimationFrameCallback: () -> Unit = {}

    /**
     * Caching is off, so every resource request reaches shouldInterceptRequest and is answered
     * from the book.
     */
    init {
        settings.run {
            cacheMode = WebSettings.LOAD_NO_CACHE
            setDisplayZoomControls(false)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }
        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY
        isScrollbarFadingEnabled = false
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        webViewClient = createWebViewClient()
        (context as Activity).findViewById<ViewGroup>(android.R.id.content).run {
            webChromeClient = WebChromeClient(this)
        }
        // Page scripts call the WebAppInterface methods through this object name. The name must
        // match the one the injected scripts use.
        addJavascriptInterface(webAppInterface, "ValnoTraAppBridge")
        setWebContentsDebuggingEnabled(false)
        // A transparent background lets whatever is behind the view show around the content.
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    /**
     * The fields are set before loadPage because request interception and the bridge callbacks
     * read book, readerState and localIndex once the page starts loading. Wide-viewport settings
     * are applied after the URL is queued.
     */
    fun load(
        book: EpubBook,
        manifestItem: EpubManifestItem,
        readerState: EpubReaderState,
        readingPosition: EpubPosition,
        localIndex: Int
    ) {
        this.book = book
        this.manifestItem = manifestItem
        this.readerState = readerState
        this.readingPosition = readingPosition
        this.localIndex = localIndex
        val userAgentString = settings.userAgentString
        logEvent("userAgentString: $userAgentString")
        loadPage(manifestItem.href)
        configureSettingsForBook()
    }

    /**
     * Launched on the main scope, so the width change runs after the current UI work, not inside
     * the caller.
     */
    fun setScrollWidth(scrollWidth: Double): Job = coroutineScope.launch {
        prepareScrollWidth(scrollWidth)
    }

    fun addHighlight(highlight: EpubHighlight) {
        addMarkerForHighlight(highlight)
    }

    fun removeHighlight(highlight: EpubHighlight) {
        logEvent("removeHighlight. highlight = $highlight")
        removeMarkerForHighlight(highlight)
    }

    /**
     * Uses the listener held in onJsPositionReceiveListener. performAnchorShift stores the anchor
     * in readerState before it calls this.
     */
    fun requestPositionForAnchor(): Job = coroutineScope.launch {
        requestChapterAnchorPositionIfExists(onJsPositionReceiveListener)
    }

    /**
     * Calling it with no argument clears a stored offset.
     */
    fun preparePositionForOffsetReceiving(
        positionWithOffset: EpubPositionWithOffset? = null
    ) {
        this.positionWithOffset = positionWithOffset
    }

    /**
     * In INIT mode the request is dropped and the listener is never called. Otherwise the call
     * waits for the slot, marks it taken, and asks the page. The wrapper listener frees the slot,
     * forwards the position and wakes parked callers. For example, if A is running when B and C
     * arrive, both park; A's answer wakes both, one takes the slot, and the other parks again.
     */
    fun requestPositionByOffset(
        offset: EpubPositionWithOffset,
        listener: EpubOnJsPositionReceiveListener
    ) {
        if (workMode == WorkMode.INIT) return
        coroutineScope.launch {
            if (!requestPositionFinished) {
                // Another position request is still running; wait until it is released.
                awaitPositionRequestSlot()
            }
            run {
                requestPositionFinished = false
                requestPositionForOffset(offset,
                    object : EpubOnJsPositionReceiveListener {
                        override fun onPositionByOffsetReceived(position: EpubPosition) {
                            // The flag is set before waking waiters, so their loop sees the slot
                            // free and exits instead of parking again.
                            requestPositionFinished = true
                            listener.onPositionByOffsetReceived(position)
                            requestPositionContinuation?.resume(Unit)
                            requestPositionContinuation = null
                        }
                    }
                )
            }
        }
    }

    /**
     * Uses the same slot protocol as requestPositionByOffset, but gets the position of an anchor
     * in the given chapter. INIT mode drops the request.
     */
    fun requestPositionByAnchor(
        anchorId: String,
        chapterIndex: Int,
        listener: EpubOnJsPositionReceiveListener
    ) {
        if (workMode == WorkMode.INIT) return
        coroutineScope.launch {
            if (!requestPositionFinished) {
                awaitPositionRequestSlot()
            }
            run {
                requestPositionFinished = false
                requestChapterAnchorPositionIfExists(anchorId,
                    chapterIndex,
                    object : EpubOnJsPositionReceiveListener {
                        override fun onAnchorPositionReceived(position: EpubPosition) {
                            requestPositionFinished = true
                            listener.onAnchorPositionReceived(position)
                            requestPositionContinuation?.resume(Unit)
                            requestPositionContinuation = null
                        }
                    }
                )
            }
        }
    }

    /**
     * Parks until no position request is running. Every parked caller shares the single slot, and
     * all of them wake together and check again.
     */
    private suspend fun awaitPositionRequestSlot() {
        while (!requestPositionFinished) {
            suspendCoroutine<Unit> { cont ->
                val previous = requestPositionContinuation
                // When a second caller parks, the stored continuation is replaced by a wrapper
                // that resumes the earlier continuation and then the new one. Each later caller
                // wraps again, so one resume call wakes all of them in the order they parked.
                requestPositionContinuation = if (previous == null) cont else Continuation(cont.context) { result ->
                    previous.resumeWith(result)
                    cont.resumeWith(result)
                }
            }
        }
    }

    /**
     * When the page finds no CFI for the position, the listener is not called at all.
     */
    fun requestCfiByPosition(
        positionInChapter: Double,
        listener: EpubOnCfiPositionReceiveListener
    ) = coroutineScope.launch {
        requestCfiByPosition(positionInChapter) { cfi ->
            if (cfi != null) listener.onCfiByPositionReceived(cfi)
        }
    }

    /**
     * Waits for the first page load if needed, then applies the change by mode. INSTANT and
     * SIZE_UPDATING re-initialise and restyle the whole page. HIGHLIGHTS_UPDATING only redraws
     * highlight marks, after dropping a visible selection. Any other mode only reports completion.
     * readerState is replaced in every mode, and each path that passes the busy guard ends with
     * the listener call carrying localIndex.
     */
    fun changeContentConfiguration(
        state: EpubReaderState,
        mode: EpubConfigurationChangeMode,
        listener: EpubOnContentConfigurationFinishListener
    ) = coroutineScope.launch {
        if (!loaded) {
            logEvent("changeContentConfiguration. loaded = $loaded, appliedChanges = $appliedChanges, configurationChangeMode = $mode")
            // Parks until onPageFinished resumes configurationContinuation.
            suspendCoroutine<Unit> { configurationContinuation = it }
        }
        if (!appliedChanges) return@launch
        logEvent("changeContentConfiguration. loaded = $loaded, appliedChanges = $appliedChanges, configurationChangeMode = $mode")
        // Marks the view busy. Each path below sets the flag back to true before it calls the
        // listener.
        appliedChanges = false
        readerState = state
        when (mode) {
            EpubConfigurationChangeMode.INSTANT, EpubConfigurationChangeMode.SIZE_UPDATING -> requestInit()
            EpubConfigurationChangeMode.HIGHLIGHTS_UPDATING -> {
                if (workMode == WorkMode.TEXT_SELECTION) {
                    clearTextSelectionIfShown()
                }
                requestHighlightsMarks(manifestItem!!.index)
                appliedChanges = true
                listener.onContentConfigurationFinished(localIndex)
                return@launch
            }
            else -> {
                appliedChanges = true
                listener.onContentConfigurationFinished(localIndex)
                return@launch
            }
        }
        // Reached only for INSTANT and SIZE_UPDATING. The theme, spacing, alignment, mark and font
        // requests run one after another on the main thread after requestInit.
        requestThemeChanging()
        requestThemeBackgroundColorChangingIfExists()
        requestThemeTextColorChangingIfExists()
        requestThemeLinkColorChangingIfExists()
        requestLineHeight()
        requestVerticalMargin()
        requestHorizontalMargin()
        requestTextAlignment()
        changeHyphenation()
        changeParagraphSpacing()
        // Search and highlight marks are keyed by the manifest item's index, not by localIndex.
        requestSearchResultsMarks(manifestItem!!.index)
        requestHighlightsMarks(manifestItem!!.index)
        requestFontChangingIfExists()
        appliedChanges = true
        listener.onContentConfigurationFinished(localIndex)
    }

    fun hideActiveControls() {
        clearTextSelectionIfShown()
    }

    /**
     * With an offset in autoRead, the first element is the SMIL entry at offset.start; an index
     * past the end gives a null id, for example start 3 with two entries. Otherwise, a
     * fixed-layout book uses its first SMIL entry, and a reflowable book asks the page for the
     * first element at parentScrollY.
     */
    fun requestFirstMediaOverlayItem(
        autoRead: EpubMediaOverlayAutoRead,
        parentScrollX: Int,
        parentScrollY: Int
    ) {
        autoRead.offset?.let { offset ->
            onMediaOverlayReceiveActionListener?.onMediaOverlayFirstElementReceived(
                autoRead, book.fetchSmils(manifestItem!!).getOrNull(offset.start)?.refId
            )
        } ?: run {
            if (book.isFixedLayoutBook()) {
                onMediaOverlayReceiveActionListener?.let { listener ->
                    val smils = book.fetchSmils(manifestItem!!)
                    listener.onMediaOverlayFirstElementReceived(autoRead, smils.getOrNull(0)?.refId)
                }
            } else {
                coroutineScope.launch {
                    val id = requestFirstMediaOverlayItemJs(parentScrollY)
                    onMediaOverlayReceiveActionListener?.onMediaOverlayFirstElementReceived(autoRead, id)
                }
            }
        }
    }

    fun requestClosestMediaOverlayItem(
        autoRead: EpubMediaOverlayAutoRead,
        currentElement: String,
        parentScrollX: Int,
        parentScrollY: Int
    ) {
        // In a fixed-layout book, the closest element is the SMIL entry after currentElement. With
        // refs [a, b, c], b gives c, while c, an unknown id or an empty list give null. A
        // reflowable book asks the page, passing currentElement.
        if (book.isFixedLayoutBook()) {
            val refs = book.fetchSmils(manifestItem!!).map { it.refId }
            onMediaOverlayReceiveActionListener?.onMediaOverlayClosestElementReceived(
                autoRead,
                when {
                    refs.isEmpty() -> null
                    refs.indexOf(currentElement) < 0 -> null
                    refs.lastIndex == refs.indexOf(currentElement) -> null
                    else -> refs.getOrNull(refs.indexOf(currentElement) + 1)
                }
            )
        } else {
            coroutineScope.launch {
                val id = requestFirstMediaOverlayItemJs(parentScrollY, currentElement)
                onMediaOverlayReceiveActionListener?.onMediaOverlayClosestElementReceived(autoRead, id)
            }
        }
    }

    fun checkMediaOverlayItemForVisibility(
        autoRead: EpubMediaOverlayAutoRead,
        currentElement: String,
        parentScrollX: Int,
        parentScrollY: Int
    ) {
        // The page decides visibility at parentScrollY, and the answer goes to the media-overlay
        // listener on the main thread.
        coroutineScope.launch {
            val visible = checkIsMediaOverlayElementVisibleJs(currentElement, parentScrollY)
            onMediaOverlayReceiveActionListener?.onMediaOverlayElementVisibilityReceived(autoRead, visible)
        }
    }

    fun requestMediaOverlayHighlighting(
        request: HighlightRequest
    ) {
        // The page marks the element with this id; passing null instead clears the marks.
        requestMediaOverlayMarksJs(request.elementId)
    }

    fun requestMediaOverlayHighlightingRemoving(
        request: HighlightRequest
    ) {
        requestMediaOverlayMarksJs(null)
    }

    /**
     * Uses the slot protocol, but the answer comes back as a suspend result, so the slot is freed
     * right after the call returns. This call does not check INIT mode. If the page finds no
     * element, the listener is skipped, but the slot is still freed and waiters are still woken.
     */
    fun requestPositionByElementId(
        chapterIndex: Int,
        elementId: String,
        listener: EpubOnJsPositionReceiveListener
    ) {
        coroutineScope.launch {
            if (!requestPositionFinished) {
                awaitPositionRequestSlot()
            }
            run {
                requestPositionFinished = false
                val position = requestMediaOverlayElementPositionJs(elementId)
                requestPositionFinished = true
                // The position from the page is given with chapterIndex replaced by the caller's
                // chapterIndex.
                position?.let { listener.onAnchorPositionReceived(it.apply { this.chapterIndex = chapterIndex }) }
                requestPositionContinuation?.resume(Unit)
                requestPositionContinuation = null
            }
        }
    }

    fun requestTtsOffsets(
        autoRead: EpubTtsAutoRead,
        parentScrollX: Int,
        parentScrollY: Int
    ) {
        // During text selection, scrolling is turned back on first, and the offsets are requested
        // inside that callback. In every other mode the offsets are requested at once. workMode
        // itself is left unchanged.
        when (workMode) {
            WorkMode.TEXT_SELECTION -> {
                enableScroll() {
                    requestTtsOffsetsAndNotify(autoRead, parentScrollX, parentScrollY)
                }
            }
            else -> {
                requestTtsOffsetsAndNotify(autoRead, parentScrollX, parentScrollY)
            }
        }
    }

    fun requestTtsOffsetsAndNotify(
        autoRead: EpubTtsAutoRead,
        parentScrollX: Int,
        parentScrollY: Int
    ) {
        coroutineScope.launch {
            // When the page returns no offsets, nothing is reported. Otherwise the chapter index
            // and name in the result are replaced with the ones from autoRead.
            val offsets = requestTtsOffsetsJs(parentScrollY) ?: return@launch
            onTtsReceiveActionListener?.onTtsOffsetsReceived(
                offsets.apply {
                    chapterIndex = autoRead.chapterIndex
                    chapterName = autoRead.chapterName
                }
            )
        }
    }

    fun requestTtsHighlighting(
        list: List<AutoReadTextPart>
    ) {
        // Highlighting requests during INIT are dropped.
        if (workMode == WorkMode.INIT) return
        requestTtsMarksAddingJs(list)
    }

    fun requestTtsHighlightingRemoving() {
        if (workMode == WorkMode.INIT) return
        requestTtsMarksRemovingJs()
    }

    /**
     * What auto-read can start from on screen in this chapter: the visible stretch of text for
     * TTS, or the media-overlay fragment after [lastPlayedId] (the first visible one without it).
     */
    suspend fun fetchAutoReadContent(chapterIndex: Int, scrollY: Int, lastPlayedId: String?): VisibleContent =
        when (autoReadMode()) {
            // When the page finds no TTS text in view, the result is VisibleContent.Empty.
            EpubAutoReadMode.TTS -> requestTtsOffsetsJs(scrollY)?.let {
                VisibleContent.Tts(chapterIndex, it.startOffset, it.endOffset)
            } ?: VisibleContent.Empty
            EpubAutoReadMode.MEDIA_OVERLAY -> VisibleContent.MediaOverlay(chapterIndex, requestFirstMediaOverlayItemJs(scrollY, lastPlayedId))
            EpubAutoReadMode.NONE -> VisibleContent.Empty
        }

    /** Marks what auto-read plays here: the spoken sentence or the media-overlay fragment. */
    fun updateAutoReadHighlighting(position: AutoReadPosition) {
        // The TTS range is inclusive, while OffsetRange is end-exclusive, so the end is last + 1;
        // for example, 10..24 becomes OffsetRange(10, 25). Only the chapter index and range are
        // filled in; the other text-part arguments are fixed empty values. The TTS branch goes
        // through requestTtsHighlighting and is skipped in INIT, but the media-overlay branch is
        // not.
        when (position) {
            is TtsPosition -> requestTtsHighlighting(listOf(AutoReadTextPart("", position.chapterIndex, null, 0, "", "",
                OffsetRange(position.range.first, position.range.last + 1))))
            is MediaOverlayPosition -> requestMediaOverlayMarksJs(position.refId)
        }
    }

    /**
     * Clears both kinds of marks. In INIT mode the TTS part is skipped, but the media-overlay part
     * still runs.
     */
    fun clearAutoReadHighlights() {
        requestTtsHighlightingRemoving()
        requestMediaOverlayMarksJs(null)
    }

    /** Auto-read looks for visible content only once the chapter has been placed at its position. */
    private var contentReady = false

    fun markContentReady() {
        contentReady = true
    }

    fun isContentReady(): Boolean = contentReady

    /**
     * A chapter with SMIL entries uses media overlays even in a fixed-layout book. A fixed-layout
     * chapter without them has no auto-read, and a reflowable chapter without them uses TTS. The
     * SMIL list is fetched again on each call.
     */
    fun autoReadMode(): EpubAutoReadMode = if (book.fetchSmils(manifestItem!!).isNotEmpty()) {
        EpubAutoReadMode.MEDIA_OVERLAY
    } else {
        if (book.isFixedLayoutBook()) {
            EpubAutoReadMode.NONE
        } else {
            EpubAutoReadMode.TTS
        }
    }

    /**
     * The callback is stored before the frame is requested, so onAnimationFrameUpdated finds it. A
     * second request before the frame arrives replaces the first callback.
     */
    fun requestAnimationFrame(callback: () -> Unit) {
        handleAnimationFrameCallback = callback
        requestAnimationFrame()
    }

    /**
     * Only useWideViewPort is taken from the layout-specific configuration.
     */
    private fun configureSettingsForBook() {
        val config = EpubWebViewConfigurationFactory.create(
            when {
                book.isFixedLayoutBook() -> EpubBookLayoutType.FIXED
                else -> EpubBookLayoutType.REFLOWABLE
            }
        )
        settings.useWideViewPort = config.useWideViewPort
    }

    /**
     * clearCache(false) clears only the in-memory cache and keeps disk files. With no path, the
     * book's first page is loaded. The URL is kept in currentPath.
     */
    private fun loadPage(path: String? = null) {
        clearCache(false)
        val uri = if (path != null) resourceNameToUri(path) else book.firstPage()
        currentPath = uri.toString()
        loadUrl(currentPath!!)
    }

    private fun createWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest?): WebResourceResponse? {
            if (request != null) {
                logEvent("shouldInterceptRequest")
                if (request.url.host != TARGET_IP) return super.shouldInterceptRequest(view, request)

                // The MIME type is "font/" plus the font's lowercased extension, or "font/ttf"
                // when it has none. A missing family, or no style matching the file name, falls
                // back to the default handler.
                if (request.url.toString().contains(FONT_PATH_MARKER)) {
                    readerState.fontFamily?.let { family ->
                        // The file name ends in the style its file serves, e.g. "open+sans_bold";
                        // a font without a file is a raw resource under its name.
                        val font = family.fonts.entries.firstOrNull { (style, _) ->
                            request.url.lastPathSegment.orEmpty().endsWith("_" + style.name.lowercase())
                        }?.value ?: return super.shouldInterceptRequest(view, request)
                        val response = FontStreamLoader.inputStream(
                            context = context,
                            name = font.name,
                            path = font.path,
                            useResource = font.path == null
                        )
                        return WebResourceResponse(
                            "font/" + (font.extension?.name?.lowercase() ?: "ttf"),
                            Charsets.UTF_8.displayName(),
                            response
                        )
                    } ?: return super.shouldInterceptRequest(view, request)
                }
                // Encrypted items are matched by the URL path with its leading slash removed. For
                // example, /OEBPS/fonts/a.otf is compared with the href OEBPS/fonts/a.otf.
                val chapterFont = book.encryptedItems.firstOrNull { item ->
                    item.cipherData.href == request.url.path?.drop(1)
                }

                if (chapterFont != null) {
                    if (chapterFont.algorithm == EpubEncAlgorithm.FONT) {
                        return WebResourceResponse(
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(request.url.toString())),
                            Charsets.UTF_8.displayName(),
                            book.fetchSmilStream(chapterFont.cipherData.href)?.stream?.let {
                                FontObfuscator.INSTANCE.deobfuscate(it, book.metadata.identifier)
                            }
                        )
                    }
                    return super.shouldInterceptRequest(view, request)
                }
                // When the book has no resource for the URI, the WebView gets a 404 with an empty
                // MIME type instead of a network fetch.
                return findResourceResponse(request.url, request.requestHeaders) ?: WebResourceResponse(
                    "",
                    Charsets.UTF_8.displayName(),
                    null
                ).apply {
                    setStatusCodeAndReasonPhrase(HttpURLConnection.HTTP_NOT_FOUND, "Not Found")
                }
            }
            return WebResourceResponse(
                "",
                Charsets.UTF_8.displayName(),
                null
            ).apply {
                setStatusCodeAndReasonPhrase(HttpURLConnection.HTTP_NOT_FOUND, "Not Found")
            }
        }

        // loaded is set before the waiting configuration is resumed, so a
        // changeContentConfiguration call that starts later skips waiting.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            logEvent("onPageFinished")
            loaded = true
            configurationContinuation?.resume(Unit)
            configurationContinuation = null
        }
    }

    /**
     * A link to a chapter of the book either scrolls to its anchor or changes the chapter with
     * LINK origin. Any other mapped URI is handed to the system with ACTION_VIEW. A URI that
     * uriToResourceName cannot map does nothing. The result is always true.
     */
    private fun performLinkClick(url: String): Boolean {
        logEvent("performLinkClick")
        val uri = Uri.parse(url)
        uriToResourceName(uri)?.let { link ->
            if (book.containsChapterByResourceName(link)) {
                findIndexByHref(link, book).also { index ->
                    findAnchorId(uri)?.let { anchor ->
                        performAnchorShift(anchor, index)
                    } ?: onPositionChangeListener?.onPositionChanged(
                        EpubPosition(
                            chapterIndex = index,
                            positionOrigin = PositionOrigin.LINK
                        )
                    )
                }
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
        return true
    }

    /**
     * The anchor is stored in readerState first. In the current chapter, the page is then asked
     * for the anchor's position; for another chapter, listeners get a LINK position change for
     * that chapter.
     */
    private fun performAnchorShift(anchorId: String, positionIndex: Int) {
        logEvent("performAnchorShift")
        readerState.chapterAnchor = EpubChapterAnchor(
            anchorId = anchorId,
            chapterIndex = positionIndex,
        )
        if (localIndex == positionIndex) {
            requestPositionForAnchor()
        } else {
            onPositionChangeListener?.onPositionChanged(
                EpubPosition(
                    chapterIndex = positionIndex,
                    positionOrigin = PositionOrigin.LINK,
                )
            )
        }
    }

    /**
     * Returns null when the book has nothing for the URI. Otherwise the response factory builds it
     * for the book's layout type, passing the request headers and the parse listener.
     */
    private fun findResourceResponse(
        uri: Uri,
        headers: Map<String, String> = emptyMap()
    ): WebResourceResponse? =
        book.fetchFromUri(uri)?.let {
            WebResponseFactory.factory.create(context, book.layoutType, it, headers, onBookParseListener)
        }

    /**
     * Coercing the usable width to at least 1 prevents division by zero, and coercing the result
     * makes even a width of 0 count as one page.
     */
    fun notifySizeReceiving(width: EpubContentSize) {
        // The width is adjusted in place before the listener sees it.
        // The content is a whole number of pages as wide as the usable display.
        val pageCount = ceil(width.width / usableDisplayWidth(readerState).coerceAtLeast(1)).toInt().coerceAtLeast(1)
        width.width = prepareWidth(width.width, pageCount)
        onWebViewSizeReceiveListener?.onWebViewSizeReceived(this, width)
    }

    /**
     * The page sends the selection as JSON in page coordinates. X is converted using scrollX, this
     * view's width and the parent's width; y is converted using the parent's vertical shift for
     * this chapter. The result depends on layout type and view direction. The parent must be a
     * View.
     */
    private fun prepareSelectedText(text: String): EpubSelectedText {
        val coordinates = EpubCoordinatesFactory.create(
            book.layoutType,
            readerState.customViewDirection ?: readerState.defaultViewDirection
        )
        return GsonBuilder().create().fromJson(text, EpubSelectedText::class.java).apply {
            x = coordinates.formatCoordinateX(
                this@EpubWebView.scrollX,
                x,
                this@EpubWebView.width,
                (parent as View).width
            )
            y = coordinates.formatCoordinateY(
                onParentShiftRequestListener?.onParentShiftByY(manifestItem!!.index) ?: 0,
                y,
                this@EpubWebView.height
            )
            chapterIndex = manifestItem!!.index
        }
    }

    /**
     * Converts coordinates like prepareSelectedText, but takes the parent shift by localIndex. It
     * also adds the chapter title and a position percentage computed from the chapter weights at
     * endOffset. The JSON must contain endOffset, or !! throws.
     */
    private fun prepareHighlight(text: String): EpubHighlight {
        val coordinates = EpubCoordinatesFactory.create(
            book.layoutType,
            readerState.customViewDirection ?: readerState.defaultViewDirection
        )
        return GsonBuilder().create().fromJson(text, EpubHighlight::class.java).apply {
            x = coordinates.formatCoordinateX(
                this@EpubWebView.scrollX,
                x,
                this@EpubWebView.width,
                (parent as View).width
            )
            y = coordinates.formatCoordinateY(
                onParentShiftRequestListener?.onParentShiftByY(localIndex) ?: 0,
                y,
                this@EpubWebView.height
            )
            chapterIndex = manifestItem!!.index
            chapterTitle = book.chapterName(chapterIndex)
            positionPercentage = book.chaptersContents.currentWeight(
                chapterIndex = chapterIndex,
                position = endOffset!!.toInt(),
                totalWeight = book.totalChaptersWeights
            )
        }
    }

    /**
     * For fixed layout, the page point is scaled by the WebView zoom, divided by screen density,
     * and shifted to centre the page. For example, usable width 1080, view width 800, x 100, scale
     * 2 and density 2 give (100 × 2) / 2 + 140 = 240. Reflowable points go through the
     * direction-aware formatter, and any other layout yields (0, 0).
     */
    private fun clickCoordinates(source: String): PointF {
        var pointF = PointF()
        val jsPoint = Gson().fromJson(source, PointF::class.java)
        val coordinates = EpubCoordinatesFactory.create(
            book.layoutType,
            readerState.customViewDirection ?: readerState.defaultViewDirection
        )
        val density = displayMetrics(context).density
        when (book.layoutType) {
            EpubBookLayoutType.FIXED -> {
                val offsetX = (usableDisplayWidth(readerState) - width) / 2
                pointF = pointF.apply {
                    x = ((jsPoint.x * scale) / density) + offsetX
                    y = (jsPoint.y * scale) / density
                }
            }

            EpubBookLayoutType.REFLOWABLE -> {
                pointF = pointF.apply {
                    x = coordinates.formatCoordinateX(
                        scrollX,
                        jsPoint.x.toDouble(),
                        width,
                        (parent as View).width
                    ).toFloat()
                    y = coordinates.formatCoordinateY(
                        onParentShiftRequestListener?.onParentShiftByY(localIndex) ?: 0,
                        jsPoint.y.toDouble(),
                        height
                    ).toFloat()
                }
            }

            else -> Unit
        }

        return pointF
    }

    /**
     * A chapter without a name gives an empty string.
     */
    fun currentChapterName(index: Int): String = book.chapterName(index).orEmpty()

    private fun notifyAboutWorkModeChanging() {
        onWorkModeChangeListener?.onCurrentWorkModeChanged(workMode)
    }

    private fun notifyAboutScrollEnablingChanging(isEnabled: Boolean) {
        onScrollEnablingChangeListener?.onScrollEnablingChanged(isEnabled)
    }

    /**
     * The page is asked only when this view shows the reading position's chapter and the position
     * came from DEFAULT origin. The result goes to onCfiPositionReceiveListener.
     */
    internal fun requestPositionForCfiIfNeeded() {
        val isValidManifestItemIndex = manifestItem?.index == readingPosition.chapterIndex
        val isLocalPositionOrigin = readingPosition.positionOrigin == PositionOrigin.DEFAULT
        if (isValidManifestItemIndex && isLocalPositionOrigin) {
            coroutineScope.launch {
                requestPositionForCfiIfExists() { position ->
                    onCfiPositionReceiveListener?.onPositionByCfiReceived(position)
                }
            }
        }
    }

    /**
     * Returns -1 when no filtered manifest item has this href.
     */
    private fun findIndexByHref(link: String, book: EpubBook): Int = book.filteredManifestItems().indexOfFirst { it.href == link }

    /**
     * Each message goes to both the crash log and the app log, tagged with this class.
     */
    internal fun logEvent(message: String) {
        crashlyticsProvider.log(this::class.java, message)
        logsProvider.log(this::class.java, message)
    }

    /**
     * The base implementation is never called and the result is always false, so no scroll or
     * overscroll is applied through this path.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean = false

    /**
     * Page scripts call these methods through the bridge on a thread other than the UI thread.
     * Each one that touches views or listeners moves the work to the UI thread with post or the
     * main scope first.
     */
    private inner class WebAppInterface {

        @JavascriptInterface
        fun onDocumentLoaded(): Job = coroutineScope.launch {
            this@EpubWebView.onDocumentLoaded()
        }

        @JavascriptInterface
        fun onFontLoaded(): Job = coroutineScope.launch {
            this@EpubWebView.onFontLoaded()
        }

        @JavascriptInterface
        fun onContentClicked(point: String) {
            post {
                logEvent("onContentClicked")
                coverClickWithAction {
                    onContentClickListener?.onContentClicked(this@EpubWebView, clickCoordinates(point))
                }
            }
        }

        @JavascriptInterface
        fun onLinkClicked(url: String) {
            post {
                logEvent("onLinkClicked")
                coverClickWithAction {
                    performLinkClick(url)
                }
            }
        }

        @JavascriptInterface
        fun onImageClicked(url: String) {
            post {
                logEvent("onImageClicked")
                coverClickWithAction {
                    // The preview is given the image URL and the book's response for it, which is
                    // null when the book lacks the image.
                    onContentClickListener?.onImageClicked(EpubPreviewImage(url, findResourceResponse(Uri.parse(url))))
                }
            }
        }

        @JavascriptInterface
        fun onSelectedTextFinished() {
            post {
                logEvent("onSelectedTextFinished")
                if (workMode != WorkMode.HIGHLIGHT) {
                    workMode = WorkMode.DEFAULT
                }
                notifyAboutWorkModeChanging()
                notifyAboutScrollEnablingChanging(isEnabled = true)
                if (readerState.isPageMode) {
                    enableScroll {}
                }
            }
        }

        @JavascriptInterface
        fun onSelectedTextChanged(text: String) {
            post {
                logEvent("onSelectedTextChanged")
                workMode = WorkMode.TEXT_SELECTION
                notifyAboutWorkModeChanging()
                notifyAboutScrollEnablingChanging(isEnabled = false)
                onSelectedTextActionListener?.onEpubTextChanged(
                    currentWebView = this@EpubWebView,
                    selectedText = prepareSelectedText(text)
                )
                if (readerState.isPageMode) {
                    disableScroll(this@EpubWebView.scrollX)
                }
            }
        }

        @JavascriptInterface
        fun onHighlightClicked(text: String) {
            post {
                logEvent("onHighlightClicked. text: $text")
                workMode = WorkMode.HIGHLIGHT
                onSelectedTextActionListener?.onEpubHighlightClicked(
                    currentWebView = this@EpubWebView,
                    highlight = prepareHighlight(text)
                )
            }
        }

        @JavascriptInterface
        fun onAnimationFrameUpdated() {
            post {
                handleAnimationFrameCallback()
            }
        }

        @JavascriptInterface
        fun onFontFailed(): Job = coroutineScope.launch {
            logEvent("onFontFailed")
            onFontLoaded()
        }

        @JavascriptInterface
        fun onErrorMessage(message: String) {
            logEvent("onErrorMessage(). message = $message")
        }

        /**
         * During text selection, a click clears the selection and its action is dropped. During
         * highlight mode, a click returns to DEFAULT and notifies listeners, and its action is
         * dropped. In any other mode the action runs. For example, tapping a link while a
         * highlight is open closes highlight mode, and a second tap opens the link.
         */
        private fun coverClickWithAction(clickable: () -> Unit) = when (workMode) {
            WorkMode.TEXT_SELECTION -> {
                clearTextSelectionIfShown()
            }

            WorkMode.HIGHLIGHT -> {
                workMode = WorkMode.DEFAULT
                notifyAboutWorkModeChanging()
            }

            else -> {
                clickable()
            }
        }
    }
}
