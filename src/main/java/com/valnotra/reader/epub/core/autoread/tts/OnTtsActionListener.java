/*
 * Playback controls for TTS: start, pause, stop, next and previous.
 */
package com.valnotra.reader.epub.core.autoread.tts;

public interface OnTtsActionListener {
    void onNext();

    void onPause();

    void onPrevious();

    void onStart();

    void onStop();
}
