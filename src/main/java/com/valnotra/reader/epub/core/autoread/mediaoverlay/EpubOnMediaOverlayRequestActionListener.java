/*
 * Callbacks a media overlay manager uses to ask its host for work. They cover checking, finding
 * the closest or the first element, moving to the next chapter, updating the page or removing a
 * highlight for a position, and finishing.
 */
package com.valnotra.reader.epub.core.autoread.mediaoverlay;

import o.onViewAdded;

public interface EpubOnMediaOverlayRequestActionListener {
    void onMediaOverlayCheckElementRequested(EpubMediaOverlayAutoRead epubMediaOverlayAutoRead, String str);

    void onMediaOverlayClosestElementRequested(EpubMediaOverlayAutoRead epubMediaOverlayAutoRead, String str);

    void onMediaOverlayFinishingRequested();

    void onMediaOverlayFirstElementRequested(EpubMediaOverlayAutoRead epubMediaOverlayAutoRead);

    void onMediaOverlayNextChapterRequested(EpubMediaOverlayAutoRead epubMediaOverlayAutoRead);

    /**
     * Takes a position object, as onMediaOverlayUpdatePageRequested does, rather than an auto-read
     * item.
     */
    void onMediaOverlayRemoveHighlightRequested(onViewAdded epubMediaOverlayPosition);

    void onMediaOverlayUpdatePageRequested(onViewAdded epubMediaOverlayPosition);
}
