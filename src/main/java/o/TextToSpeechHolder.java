package o;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * Holds the platform text-to-speech engine; it is handed out once the engine has started.
 */
public final class TextToSpeechHolder {
    private final TextToSpeech engine;
    private boolean ready;

    public TextToSpeechHolder(Context context) {
        this.engine = new TextToSpeech(context, status -> ready = status == TextToSpeech.SUCCESS);
    }

    public TextToSpeech getTextToSpeech() {
        return ready ? engine : null;
    }
}
