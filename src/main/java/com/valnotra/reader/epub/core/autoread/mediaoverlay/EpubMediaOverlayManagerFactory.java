/*
 * Picks the media overlay manager for a book. The companion's create passes each argument to
 * prepareDialog.getDefaultImpl. It then returns a fixed-layout manager when the book reports
 * isFixedLayoutBook, and a reflowable one otherwise. Both managers receive the same four
 * arguments, so callers only deal with the shared EpubMediaOverlayBaseManager type.
 */
package com.valnotra.reader.epub.core.autoread.mediaoverlay;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.autoread.EpubOnAutoReadStatusChangeListener;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.fixed.EpubFixedMediaOverlayManager;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.reflowable.EpubReflowableMediaOverlayManager;

import o.prepareDialog;
import o.writeReplace;

public final class EpubMediaOverlayManagerFactory {
    /**
     * Single shared instance through which create is called, built with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public final EpubMediaOverlayBaseManager create(EpubBook epubBook, EpubReaderState epubReaderState, EpubOnAutoReadStatusChangeListener epubOnAutoReadStatusChangeListener, EpubOnMediaOverlayRequestActionListener epubOnMediaOverlayRequestActionListener) {
            prepareDialog.getDefaultImpl(epubBook, "");
            prepareDialog.getDefaultImpl(epubReaderState, "");
            prepareDialog.getDefaultImpl(epubOnAutoReadStatusChangeListener, "");
            prepareDialog.getDefaultImpl(epubOnMediaOverlayRequestActionListener, "");
            // The book's layout kind alone decides which manager is built; both branches pass the
            // arguments on unchanged.
            if (epubBook.isFixedLayoutBook()) {
                return new EpubFixedMediaOverlayManager(epubBook, epubReaderState, epubOnAutoReadStatusChangeListener, epubOnMediaOverlayRequestActionListener);
            }
            return new EpubReflowableMediaOverlayManager(epubBook, epubReaderState, epubOnAutoReadStatusChangeListener, epubOnMediaOverlayRequestActionListener);
        }

        /**
         * Synthetic constructor that ignores its writeReplace argument and delegates to the
         * private constructor; the static field above calls it with null.
         */
        public /* synthetic */ Companion(writeReplace constructorMarker) {
            this();
        }
    }
}
