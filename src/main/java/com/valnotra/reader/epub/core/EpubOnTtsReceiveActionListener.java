package com.valnotra.reader.epub.core;

import org.jetbrains.annotations.Nullable;

/**
 * An interface to receive events from auto read engine
 */
public interface EpubOnTtsReceiveActionListener {
    /**
     * The offsets may be null, so receivers must handle that case.
     */
    void onTtsOffsetsReceived(@Nullable EpubTtsOffsets epubTtsOffsets);

    void onTtsStopRequested();

    void onTtsUpdateStateOrPauseRequested();
}
