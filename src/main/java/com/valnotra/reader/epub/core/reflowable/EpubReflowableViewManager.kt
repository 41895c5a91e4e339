/*
 * Contract for a view manager of reflowable EPUB content. Besides being an EpubViewManager, it
 * also listens for content configuration changes, TTS request actions, scroll enabling changes and
 * CFI positions. Its methods show content at a position, add chapters, and clear unused chapters
 * from the start or the end. They also reset the sizes of web views and compute shifts for the
 * current or restored chapter.
 */
package com.valnotra.reader.epub.core.reflowable

import com.valnotra.reader.epub.core.EpubBook
import com.valnotra.reader.epub.core.EpubContentSize
import com.valnotra.reader.epub.core.EpubOnCfiPositionReceiveListener
import com.valnotra.reader.epub.core.EpubOnContentConfigurationChangeListener
import com.valnotra.reader.epub.core.EpubOnContentConfigurationFinishListener
import com.valnotra.reader.epub.core.EpubOnPositionChangeListener
import com.valnotra.reader.epub.core.EpubOnScrollEnablingChangeListener
import com.valnotra.reader.epub.core.EpubOnTtsRequestActionListener
import com.valnotra.reader.epub.core.EpubPosition
import com.valnotra.reader.epub.core.EpubPositionWithOffset
import com.valnotra.reader.epub.core.EpubReaderState
import com.valnotra.reader.epub.core.EpubScrollMode
import com.valnotra.reader.epub.core.EpubViewManager
import com.valnotra.reader.epub.core.EpubWebView
import com.valnotra.reader.epub.core.autoread.tts.EpubOnTtsReceiveActionListener

interface EpubReflowableViewManager : EpubViewManager,
    EpubOnContentConfigurationChangeListener, EpubOnTtsRequestActionListener,
    EpubOnScrollEnablingChangeListener, EpubOnCfiPositionReceiveListener {
    fun performShiftForCurrentChapterIfExists()

    fun performShiftForCurrentChapterWithAddedIfExists()

    fun getOnContentConfigurationFinishListener(): EpubOnContentConfigurationFinishListener?

    fun setOnContentConfigurationFinishListener(listener: EpubOnContentConfigurationFinishListener?)

    /**
     * offset has a default but listener does not, so a call that omits offset must pass the
     * listener as a named argument.
     */
    fun showContent(
        book: EpubBook,
        position: EpubPosition,
        offset: EpubPositionWithOffset? = null,
        listener: EpubOnPositionChangeListener?
    )

    fun resetScroll()

    fun setOnTtsReceiveActionListener(listener: EpubOnTtsReceiveActionListener?)

    fun getOnTtsReceiveActionListener(): EpubOnTtsReceiveActionListener?

    fun clearUnusedChapterFromStart()

    fun clearUnusedChapterFromEnd()

    /**
     * When both defaults are used, addChapter() runs with EpubScrollMode.END and index 0.
     */
    fun addChapter(mode: EpubScrollMode = EpubScrollMode.END, index: Int = 0)

    fun resetConfigurations(state: EpubReaderState)

    fun preformActionsAfterUpdatedSizeReceiving(
        webView: EpubWebView,
        currentChapterIndex: Int,
        updatedSize: EpubContentSize
    )

    fun resetSize(webView: EpubWebView)

    fun resetSizeWithVisibility(webView: EpubWebView, size: EpubContentSize)

    fun shiftForRestoredChapter(): Double

    companion object {
        /**
         * -1 lies below every valid zero-based list index.
         */
        const val NO_INDEX = -1
        const val MIN_CACHED_CHAPTERS_COUNT = 3
        const val MIN_CACHED_PAGES_COUNT = 3
    }

    enum class InitializationAction {
        NOT_LOADED,
        INIT,
        UPDATE_SIZE,
        DEFAULT
    }
}
