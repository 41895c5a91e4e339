/*
 * Media overlay manager for reflowable books that adds no behaviour of its own to
 * EpubMediaOverlayBaseManager. Its constructor hands all four arguments to the base constructor
 * and passes each to prepareDialog.getDefaultImpl. It also keeps the request listener in a private
 * field.
 */
package com.valnotra.reader.epub.core.autoread.mediaoverlay.reflowable;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStatusChangeListener;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubMediaOverlayBaseManager;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubOnMediaOverlayRequestActionListener;

import o.prepareDialog;

public final class EpubReflowableMediaOverlayManager extends EpubMediaOverlayBaseManager {
    private final EpubOnMediaOverlayRequestActionListener onMediaOverlayRequestActionListener;

    /**
     * The factory builds this manager whenever the book does not report a fixed layout.
     */
    public EpubReflowableMediaOverlayManager(EpubBook epubBook, EpubReaderState epubReaderState, EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener, EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener) {
        super(epubBook, epubReaderState, epubOnAutoReadStatusChangeListener, epubOnMediaOverlayRequestActionListener);
        prepareDialog.getDefaultImpl(epubBook, "");
        prepareDialog.getDefaultImpl(epubReaderState, "");
        prepareDialog.getDefaultImpl(epubOnAutoReadStatusChangeListener, "");
        prepareDialog.getDefaultImpl(epubOnMediaOverlayRequestActionListener, "");
        this.onMediaOverlayRequestActionListener = epubOnMediaOverlayRequestActionListener;
    }
}
