/*
 * Callback for the retry on the Google engine: on success it reads that instance's default engine
 * name, shuts the instance down and starts a new one with that engine, reporting through a
 * StatusForwarder; on failure it reports ERROR to the listener directly, with no further retry.
 */
package app;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public final class VoiceUtils$EngineResolver$GoogleEngineFallback implements TtsCallback {
    private Context context;
    private TtsCallback listener;

    VoiceUtils$EngineResolver$GoogleEngineFallback(Context context, TtsCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onTtsInitialized(TextToSpeech textToSpeech, int status) {
        if (status == TextToSpeech.SUCCESS) {
            Context boundContext = this.context;
            String engine = textToSpeech != null ? textToSpeech.getDefaultEngine() : null;
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
            VoiceUtils.startTts(boundContext, engine, new VoiceUtils$StatusForwarder(this.listener));
            return;
        }
        this.listener.onTtsInitialized(textToSpeech, TextToSpeech.ERROR);
    }
}
