/*
 * Wraps a position listener for offset results. It stamps each position with the stored
 * chapterIndex and marks the view's request finished. It then forwards the position and resumes
 * and clears any continuation waiting on the view.
 */
package com.valnotra.reader.epub.core

import kotlin.Unit

/**
 * This class is used to get position by HTML element ID
 */
class PositionByElementIdListener internal constructor(
    private val view: EpubWebView,
    private val listener: EpubOnJsPositionReceiveListener,
    private val chapterIndex: Int
) : EpubOnJsPositionReceiveListener {

    override fun onPositionByOffsetReceived(position: EpubPosition) {
        view.requestPositionFinished = true
        // Replaces whatever chapter index the position arrived with, so the listener sees the
        // index given at construction.
        position.chapterIndex = chapterIndex
        listener.onPositionByOffsetReceived(position)
        val suspendContinuation = view.requestPositionContinuation
        if (suspendContinuation != null) {
            suspendContinuation.resumeWith(Result.success(Unit))
        }
        view.requestPositionContinuation = null
    }

    /**
     * Anchor results get no special handling here and fall to the interface default.
     */
    override fun onAnchorPositionReceived(position: EpubPosition) {
        super.onAnchorPositionReceived(position)
    }
}
