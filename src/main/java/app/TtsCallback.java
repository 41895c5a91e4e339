package app;

import android.speech.tts.TextToSpeech;

/**
 * Told the outcome of starting a text-to-speech engine: the engine and 0 on success, -1 on failure.
 */
public interface TtsCallback {
    void onTtsInitialized(TextToSpeech textToSpeech, int status);
}
