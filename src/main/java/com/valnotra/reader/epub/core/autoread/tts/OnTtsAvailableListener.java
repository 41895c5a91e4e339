/*
 * Callback carrying a TextToSpeech instance and a status code from an availability check.
 */
package com.valnotra.reader.epub.core.autoread.tts;

import android.speech.tts.TextToSpeech;

public interface OnTtsAvailableListener {
    void onTtsAvailabilityStatusReceived(TextToSpeech textToSpeech, int status);
}
