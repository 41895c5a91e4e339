/*
 * Mirrors auto-read playback state onto chapter web views as read-along highlights. It collects
 * the state handler's flow in the supplied scope and skips each state that arrives while the user
 * is interacting. A Playing state highlights its position in that chapter's web view and first
 * clears the previously highlighted chapter if playback has moved on. Idle and Paused clear
 * highlights, and the other states leave them untouched.
 */
package com.valnotra.reader.epub.core.autoread

import com.valnotra.reader.epub.core.EpubWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.AutoReadState

class AutoReadHighlightObserver(
    private val scope: CoroutineScope,
    private val stateHandler: AutoReadStateHandler,
    private val webViewProvider: (Int) -> EpubWebView?,
    private val isUserInteracting: () -> Boolean = { false },
) {
    // Chapter index that last received highlights, so they can be cleared when playback leaves
    // that chapter or stops; null until the first Playing state.
    private var lastHighlightedChapter: Int? = null

    fun observe() {
        scope.launch {
            stateHandler.state.collect { state ->
                if (isUserInteracting()) return@collect
                when (state) {
                    is AutoReadState.Playing -> {
                        val previousChapter = lastHighlightedChapter
                        val chapterState = state.position
                        val chapter = chapterState.chapterIndex
                        // Playback moving from chapter 3 to chapter 4 clears chapter 3 before
                        // highlighting chapter 4; within one chapter only the update runs.
                        if (previousChapter != null && previousChapter != chapter) {
                            webViewProvider(previousChapter)?.clearAutoReadHighlights()
                        }
                        lastHighlightedChapter = chapter
                        webViewProvider(chapter)?.updateAutoReadHighlighting(chapterState)
                    }
                    is AutoReadState.Idle,
                    is AutoReadState.Paused -> {
                        // The index is kept rather than reset, so a later Playing in another
                        // chapter still clears this one.
                        lastHighlightedChapter?.let { idx ->
                            webViewProvider(idx)?.clearAutoReadHighlights()
                        }
                    }
                    is AutoReadState.Preparing -> { /* nothing to highlight */ }
                    is AutoReadState.Unavailable -> { /* nothing to highlight */ }
                    is AutoReadState.Failed -> { /* nothing to highlight */ }
                }
            }
        }
    }
}
