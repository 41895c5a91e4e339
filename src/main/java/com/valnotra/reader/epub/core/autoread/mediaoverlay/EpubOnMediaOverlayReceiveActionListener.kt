/*
 * Callback contract through which media-overlay results are delivered: the first element, an
 * element's visibility and the closest element, each with its EpubMediaOverlayAutoRead.
 */
package com.valnotra.reader.epub.core.autoread.mediaoverlay

interface EpubOnMediaOverlayReceiveActionListener {
    /**
     * The id is nullable, so implementations must handle a missing element id.
     */
    fun onMediaOverlayFirstElementReceived(read: EpubMediaOverlayAutoRead, id: String?, force: Boolean = false)
    fun onMediaOverlayElementVisibilityReceived(
        currentAutoRead: EpubMediaOverlayAutoRead,
        visible: Boolean,
        force: Boolean = false
    )

    fun onMediaOverlayClosestElementReceived(currentAutoRead: EpubMediaOverlayAutoRead, id: String?)
}
