/*
 * Wraps a position listener for anchor lookups. On an anchor result it marks the view's request
 * finished, forwards the position, and resumes the coroutine waiting in
 * requestPositionContinuation. Clearing the field afterwards prevents a second resume of the same
 * continuation.
 */
package com.valnotra.reader.epub.core

import kotlin.Unit

class PositionByAnchorListener internal constructor(
    private val view: EpubWebView,
    private val listener: EpubOnJsPositionReceiveListener
): EpubOnJsPositionReceiveListener {

    /**
     * Offset results get no special handling here and fall to the interface default.
     */
    override fun onPositionByOffsetReceived(position: EpubPosition) {
        super.onPositionByOffsetReceived(position)
    }

    override fun onAnchorPositionReceived(position: EpubPosition) {
        view.requestPositionFinished = true
        listener.onAnchorPositionReceived(position)
        val suspendContinuation = view.requestPositionContinuation
        if (suspendContinuation != null) {
            suspendContinuation.resumeWith(Result.success(Unit))
        }
        view.requestPositionContinuation = null
    }
}
