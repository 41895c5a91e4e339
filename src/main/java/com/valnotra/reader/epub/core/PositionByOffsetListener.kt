package com.valnotra.reader.epub.core

import kotlin.Unit

/**
 * This class adds the continuation injection to the position receive listener so we can suspend the coroutine
 */
class PositionByOffsetListener internal constructor(
        private val view: EpubWebView,
        private val listener: EpubOnJsPositionReceiveListener
) : EpubOnJsPositionReceiveListener {

    override fun onAnchorPositionReceived(position: EpubPosition) {
        super.onAnchorPositionReceived(position)
    }

    override fun onPositionByOffsetReceived(position: EpubPosition) {
        // Set before notifying, so the listener already sees the request as finished.
        view.requestPositionFinished = true
        listener.onPositionByOffsetReceived(position)
        val suspendContinuation = view.requestPositionContinuation
        if (suspendContinuation != null) {
            suspendContinuation.resumeWith(Result.success(Unit))
        }
        // Cleared after resuming, so a repeated callback finds null and never resumes twice.
        view.requestPositionContinuation = null
    }
}
