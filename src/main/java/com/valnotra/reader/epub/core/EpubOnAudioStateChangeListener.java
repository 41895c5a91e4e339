/*
 * Callback with no arguments, invoked when EPUB audio state changes.
 */
package com.valnotra.reader.epub.core;

public interface EpubOnAudioStateChangeListener {
    void onAudioStateChanged();
}
