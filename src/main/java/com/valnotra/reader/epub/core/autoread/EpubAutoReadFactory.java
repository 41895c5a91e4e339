/*
 * Chooses how a book is read aloud and returns the matching EpubAutoReadStrategy from the
 * Companion's create method. A fixed-layout book always gets a media overlay manager whatever the
 * mode; a reflowable book gets an EpubTtsManager only in TTS mode and a media overlay manager
 * otherwise. The tts manager receives the context and both tts listeners, while the media overlay
 * path receives only the book, reader state and media overlay listener.
 */
package com.valnotra.reader.epub.core.autoread;

import android.content.Context;

import com.valnotra.reader.epub.core.EpubBook;
import com.valnotra.reader.epub.core.EpubOnMediaOverlayActionListener;
import com.valnotra.reader.epub.core.EpubOnTtsActionListener;
import com.valnotra.reader.epub.core.EpubOnTtsRequestActionListener;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.autoread.mediaoverlay.EpubMediaOverlayManagerFactory;
import com.valnotra.reader.epub.core.autoread.tts.EpubTtsManager;

import org.jetbrains.annotations.NotNull;

import o.PopupMenu$OnMenuItemClickListener;
import o.getLayoutDirection;

/**
 * A factory to create auto read strategy which can be either mediaOverlay or tts
 */
public final class EpubAutoReadFactory {
    /**
     * Single shared instance; the constructor's marker argument is ignored, so null is passed.
     */
    public static final Companion Companion = new Companion((getLayoutDirection) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(getLayoutDirection marker) {
            this();
        }

        @NotNull
        public final EpubAutoReadStrategy create(@NotNull Context context, @NotNull EpubBook book, @NotNull EpubReaderState readerState, @NotNull EpubAutoReadMode autoReadMode, @NotNull EpubOnMediaOverlayActionListener mediaOverlayListener, @NotNull EpubOnTtsRequestActionListener ttsListener, @NotNull EpubOnTtsActionListener onTtsActionListener) {
            PopupMenu$OnMenuItemClickListener.asInterface(context, "");
            PopupMenu$OnMenuItemClickListener.asInterface(book, "");
            PopupMenu$OnMenuItemClickListener.asInterface(readerState, "");
            PopupMenu$OnMenuItemClickListener.asInterface(autoReadMode, "");
            PopupMenu$OnMenuItemClickListener.asInterface(mediaOverlayListener, "");
            PopupMenu$OnMenuItemClickListener.asInterface(ttsListener, "");
            PopupMenu$OnMenuItemClickListener.asInterface(onTtsActionListener, "");
            // The fixed-layout test comes first, so a fixed-layout book in TTS mode still ends up
            // with media overlay.
            if (book.isFixedLayoutBook() || autoReadMode == EpubAutoReadMode.MEDIA_OVERLAY) {
                return EpubMediaOverlayManagerFactory.Companion.create(book, readerState, mediaOverlayListener);
            }
            if (autoReadMode == EpubAutoReadMode.TTS) {
                return new EpubTtsManager(context, book, readerState, ttsListener, onTtsActionListener);
            }
            // Covers NONE: a reflowable book with mode NONE also gets a media overlay manager.
            return EpubMediaOverlayManagerFactory.Companion.create(book, readerState, mediaOverlayListener);
        }
    }
}
