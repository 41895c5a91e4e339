/*
 * Keeps the reader's view in step with auto-read playback, either text-to-speech over chapter text
 * or media-overlay audio tied to element ids. updateVisibleAutoReadContent samples what a
 * chapter's web view currently shows and caches it in pageContent. onPartChanged then checks each
 * newly active part against that cache and either highlights the part in place or moves the reader
 * to it. Both paths launch coroutines on the context's autoReadScope and share pageContent and
 * activePart, so a part that arrives before any content is cached is only remembered. Navigation
 * is skipped while the user is interacting.
 */
package com.valnotra.reader.epub.core.autoread

import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.utils.checkIsMediaOverlayElementVisibleJs
import com.valnotra.reader.epub.core.utils.requestMediaOverlayElementPositionJs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AutoReadDelegate(
    private val context: EpubAutoReadContext,
    private val throttler: Throttler? = null,
) {
    var pageContent: PageContent? = null
        private set

    var listener: EpubAutoReadInteractionListener? = null

    private var activePart: AutoReadPart? = null
    private var processingJob: Job? = null

    fun updateVisibleAutoReadContent(chapterIndex: Int) {
        val webView = context.getWebView(chapterIndex) ?: return
        // The launch is wrapped in a lambda so the same work can run directly or be handed to the
        // throttler with a 200 ms window.
        val update = {
            context.autoReadScope.launch {
                val content = webView.fetchAutoReadContent(context.getScrollY(chapterIndex))
                    .stabilizeMediaOverlayFocus(webView, chapterIndex)
                // None results are dropped, so the previous snapshot stays cached and listeners
                // hear nothing.
                if (content != PageContent.None) {
                    pageContent = content
                    listener?.onVisibleAutoReadContentChanged(content, context.isInteracting())
                }
            }
        }

        if (throttler != null) {
            throttler.throttle(200L) {
                update()
            }
        } else {
            update()
        }
    }

    fun onPartChanged(activePart: AutoReadPart) {
        this.activePart = activePart
        // Cancelling the earlier job means a stale highlight or navigation cannot complete after a
        // newer part has arrived.
        processingJob?.cancel()

        processingJob = context.autoReadScope.launch {
            val content = pageContent ?: return@launch

            // The content and part kinds must pair up; for example, a MediaOverlayPart against
            // TextContent is skipped.
            when (content) {
                is MediaOverlayContent -> {
                    if (activePart is MediaOverlayPart) {
                        handleMediaOverlayPart(activePart, content)
                    }
                }
                is TextContent -> {
                    if (activePart is ChapterPart) {
                        handleTextToSpeechPart(activePart, content)
                    }
                }
                else -> Unit // Not applicable
            }
        }
    }

    fun clearHighlight(chapterIndex: Int) {
        context.getWebView(chapterIndex)?.clearAutoReadHighlights()
    }

    /**
     * If the page reports a different media-overlay element than the one playing in this chapter,
     * the content is pinned to the playing element while it is still visible at the current
     * scroll. This stops the visible content from jumping away.
     */
    private suspend fun PageContent.stabilizeMediaOverlayFocus(
        view: EpubWebView,
        chapterIndex: Int,
    ): PageContent {
        if (this !is MediaOverlayContent) return this

        val currentPart = activePart as? MediaOverlayPart ?: return this
        if (currentPart.chapterIndex != chapterIndex || elementId == currentPart.elementId) {
            return this
        }

        val isCurrentVisible = view.checkIsMediaOverlayElementVisibleJs(
            elementId = currentPart.elementId,
            scrollY = context.getScrollY(chapterIndex),
        )
        return if (isCurrentVisible) copy(elementId = currentPart.elementId) else this
    }

    /**
     * The reader navigates when the part lies in another chapter or its start offset falls outside
     * the visible text range; otherwise the part is highlighted in place.
     */
    private fun handleTextToSpeechPart(part: ChapterPart, content: TextContent) {
        if (content.chapterIndex != part.chapterIndex) {
            if (!context.isInteracting()) {
                navigateToPart(part)
            }
            return
        }

        if (!content.contains(part.range.start)) {
            if (!context.isInteracting()) {
                navigateToPart(part)
            }
            return
        }

        val view = context.getWebView(part.chapterIndex) ?: return
        view.updateAutoReadHighlighting(part)
    }

    private suspend fun handleMediaOverlayPart(part: MediaOverlayPart, content: MediaOverlayContent) {
        if (content.chapterIndex != part.chapterIndex) {
            if (!context.isInteracting()) {
                navigateToPart(part)
            }
            return
        }

        val view = context.getWebView(part.chapterIndex) ?: return
        val isVisible = view.checkIsMediaOverlayElementVisibleJs(
            elementId = part.elementId,
            scrollY = context.getScrollY(part.chapterIndex),
        )

        if (isVisible) {
            view.updateAutoReadHighlighting(part)
        } else if (!context.isInteracting()) {
            // If the element's position cannot be resolved, nothing happens. Clearing pageContent
            // means later parts are ignored until a fresh visibility update caches content again.
            val position = view.requestMediaOverlayElementPositionJs(part.elementId) ?: return
            pageContent = null
            position.setChapterIndex(part.chapterIndex)
            context.onPositionChange(position)
        }
    }

    private fun navigateToPart(part: AutoReadPart) {
        pageContent = null

        // Media-overlay parts carry no text offset, so navigation to them targets offset 0 of the
        // chapter.
        val startOffset = if (part is ChapterPart) part.range.start else 0

        val position = EpubPosition(
            chapterIndex = part.chapterIndex,
            chapterProgress = 0.0,
        )

        context.onPositionChange(
            position,
            EpubPositionWithOffset(part.chapterIndex, startOffset),
        )
    }

    /**
     * The range check is inclusive. With start 100 and end 250, both 100 and 250 count as
     * contained. Missing bounds mean not contained, and non-text content always counts as
     * containing the offset.
     */
    private fun PageContent.contains(offset: Int): Boolean {
        return when (val uiContent = this) {
            is TextContent -> {
                val start = uiContent.start
                val end = uiContent.end
                if (start != null && end != null) offset in start..end else false
            }
            else -> true
        }
    }

}
