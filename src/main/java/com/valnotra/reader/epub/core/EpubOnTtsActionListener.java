package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.autoread.EpubAutoReadStatus;

import org.jetbrains.annotations.NotNull;

/**
 * An interface to send and receive events from android tts
 */
public interface EpubOnTtsActionListener {
    /**
     * The status is never null and carries the tts engine's current state.
     */
    void onTtsStatusChanged(@NotNull EpubAutoReadStatus status);
}
