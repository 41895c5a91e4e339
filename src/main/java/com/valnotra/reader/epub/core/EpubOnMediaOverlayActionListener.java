package com.valnotra.reader.epub.core;

import com.valnotra.reader.epub.core.autoread.EpubAutoReadStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * An interface to send events from media overlay engine and/or web implementation to the auto read engine
 */
public interface EpubOnMediaOverlayActionListener {
    /**
     * The list may be null, so implementations must cope with receiving no ids.
     */
    void onMediaOverlayIdsReceived(@Nullable List<String> ids);

    /**
     * The highlight id may be null.
     */
    void onMediaOverlayActivated(@Nullable String highlightId);

    void onMediaOverlayStatusChanged(@NotNull EpubAutoReadStatus status);
}
