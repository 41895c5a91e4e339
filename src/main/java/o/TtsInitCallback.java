package o;

import android.speech.tts.TextToSpeech;

public interface TtsInitCallback {

    /**
     * Receives the text-to-speech engine and its init status.
     */
    void onTtsInitialized(TextToSpeech textToSpeech, int status);
}
