/*
 * Defines one auto-read engine as driven by EpubAutoReadManager: initialize runs when it becomes
 * the active strategy, play, playFrom, playOrPause, next, previous, continueFrom, stop and release
 * are passed to it, and updateReaderState is passed on.
 */
package com.valnotra.reader.epub.core.autoread;

import com.valnotra.reader.epub.core.EpubReaderState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import o.match;

public interface EpubAutoReadStrategy {

    void continueFrom();

    void initialize();

    void next();

    void pause();

    void play(@NotNull AutoRead autoRead);

    void playFrom(@NotNull AutoRead autoRead, int offset);

    void playOrPause(@Nullable AutoRead autoRead);

    void previous();

    void release();

    void stop();

    /**
     * The manager compares this with match.PLAYING to allow continueFrom, and with PLAYING and
     * CONTINUE to decide on the enabling notice.
     */
    @NotNull match state();

    void updateConfigurations();

    void updateReaderState(@NotNull EpubReaderState epubReaderState);

    void updateStateOrPause();

    /**
     * Both methods forward to EpubAutoReadStrategy$_CC, whose bodies are empty, so these defaults
     * do nothing.
     */
    public static final class DefaultImpls {
        @Deprecated
        public static void updateConfigurations(EpubAutoReadStrategy strategy) {
            EpubAutoReadStrategy$_CC.$default$updateConfigurations(strategy);
        }

        @Deprecated
        public static void updateStateOrPause(EpubAutoReadStrategy strategy) {
            EpubAutoReadStrategy$_CC.$default$updateStateOrPause(strategy);
        }
    }
}
