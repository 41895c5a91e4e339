package o;

import android.speech.tts.TextToSpeech;

public interface TextToSpeechConfigurer {

    /**
     * Callers pass the TextToSpeech engine to configure and an int baseColor.
     */
    void applyToTts(TextToSpeech textToSpeech, int baseColor);
}
