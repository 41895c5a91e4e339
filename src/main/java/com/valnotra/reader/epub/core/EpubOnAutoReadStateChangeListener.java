package com.valnotra.reader.epub.core;

/**
 * An interface to send events from ui layer to auto read engine
 */
public interface EpubOnAutoReadStateChangeListener {
    void onPreviousClicked();

    void onNextClicked();

    /**
     * Called with the id of the item that playback should start from.
     */
    void onPlayFromClicked(int id);

    void onAutoReadStateChanged();
}
