/*
 * Media overlay manager for fixed-layout books that adds on-the-fly autoplay handling to the base
 * manager. pause runs the base pause and then sets the reader state's on-the-fly autoplay mode to
 * OFF. When more contents are requested and the reader state's autoplay mode is ON, the base
 * handling runs. Otherwise the manager reports the player paused, clears its current audio part
 * and sets on-the-fly autoplay to ON.
 */
package com.valnotra.reader.epub.core.autoread.mediaoverlay.fixed;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStatusChangeListener;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubMediaOverlayBaseManager;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubOnMediaOverlayRequestActionListener;

import o.ConstraintLayoutLayoutParams;
import o.prepareDialog;
import o.resolveAnchoredChildGravity;

public final class EpubFixedMediaOverlayManager extends EpubMediaOverlayBaseManager {
    /**
     * Reader state whose autoplay mode gates onMoreContentsRequested and whose on-the-fly autoplay
     * mode both overrides set.
     */
    private final EpubReaderState readerState;
    private final EpubOnAutoReadStatusChangeListener onAutoReadStatusChangeListener;
    private final EpubOnMediaOverlayRequestActionListener onMediaOverlayRequestActionListener;

    public EpubFixedMediaOverlayManager(EpubBook epubBook, EpubReaderState epubReaderState, EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener, EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener) {
        super(epubBook, epubReaderState, epubOnAutoReadStatusChangeListener, epubOnMediaOverlayRequestActionListener);
        prepareDialog.getDefaultImpl(epubBook, "");
        prepareDialog.getDefaultImpl(epubReaderState, "");
        prepareDialog.getDefaultImpl(epubOnAutoReadStatusChangeListener, "");
        prepareDialog.getDefaultImpl(epubOnMediaOverlayRequestActionListener, "");
        this.readerState = epubReaderState;
        this.onAutoReadStatusChangeListener = epubOnAutoReadStatusChangeListener;
        this.onMediaOverlayRequestActionListener = epubOnMediaOverlayRequestActionListener;
    }

    @Override // com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubMediaOverlayBaseManager
    public final void pause() {
        // The base pause runs before the on-the-fly mode is set to OFF.
        super.pause();
        readerState.setMediaOverlayOnFlyAutoplayMode(resolveAnchoredChildGravity.OFF);
    }

    @Override // com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubMediaOverlayBaseManager
    public final void onMoreContentsRequested(ConstraintLayoutLayoutParams moreContentsParams) {
        prepareDialog.getDefaultImpl(moreContentsParams, "");
        // Only an autoplay mode of exactly ON hands the request to the base class; every other
        // mode takes the path below.
        if (resolveAnchoredChildGravity.ON == readerState.getMediaOverlayAutoplayMode()) {
            super.onMoreContentsRequested(moreContentsParams);
            return;
        }
        // Without autoplay ON, playback stops here: the paused callback fires and the audio part
        // is cleared before on-the-fly autoplay is set to ON, which a later pause sets back to
        // OFF.
        onPlayerPaused();
        setCurrentAudioPart(null);
        readerState.setMediaOverlayOnFlyAutoplayMode(resolveAnchoredChildGravity.ON);
    }
}
