/*
 * Re-runs the layout-dependent requests on the view: zoom, content size, the initial CFI, then the
 * reader's position. It then tells the size listener that the content changed and sets the work
 * mode back to DEFAULT.
 */
package com.valnotra.reader.epub.core

import com.valnotra.reader.epub.core.utils.requestChapterAnchorPositionIfExists
import com.valnotra.reader.epub.core.utils.requestContentSize
import com.valnotra.reader.epub.core.utils.requestInitCfi
import com.valnotra.reader.epub.core.utils.requestPositionForOffsetIfExists
import com.valnotra.reader.epub.core.utils.requestZoomChanging

internal suspend fun EpubWebView.onFontLoaded() {
    logEvent("onFontLoaded")
    requestZoomChanging()
    requestContentSize(EpubContentSizeReceiver(this))
    // Throws when manifestItem is null, after the zoom and content-size requests have already been
    // sent.
    val manifestItem = manifestItem!!
    requestInitCfi(manifestItem)
    // request the user 'position' again, after the layout has been changed
    if (readerState.chapterAnchor != null) {
        // Priority order: a chapter anchor wins, then a pending offset, and only otherwise the
        // CFI-based lookup.
        requestChapterAnchorPositionIfExists(onJsPositionReceiveListener)
    } else if (positionWithOffset != null) {
        requestPositionForOffsetIfExists(positionWithOffset, onJsPositionReceiveListener)
    } else {
        requestPositionForCfiIfNeeded()
    }
    onWebViewSizeReceiveListener?.onWebViewContentChangeReceived(this)
    // Set only after the position request and the content-change notification have been issued.
    workMode = EpubWebView.WorkMode.DEFAULT
}
