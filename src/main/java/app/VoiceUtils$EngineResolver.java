/*
 * First callback in a two-step text-to-speech start: once the initial instance is ready it reads
 * the default engine, shuts that probe down and starts a new instance bound to the engine. If
 * initialization fails, it retries with the Google engine and hands off to GoogleEngineFallback.
 */
package app;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public final class VoiceUtils$EngineResolver implements TtsCallback {
    private Context context;
    private TtsCallback listener;

    public VoiceUtils$EngineResolver(Context context, TtsCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onTtsInitialized(TextToSpeech textToSpeech, int status) {
        if (status == TextToSpeech.SUCCESS) {
            Context boundContext = this.context;
            String engine = textToSpeech != null ? textToSpeech.getDefaultEngine() : null;
            if (textToSpeech != null) {
                // The probe instance is needed only for its engine name.
                textToSpeech.shutdown();
            }
            VoiceUtils.startTts(boundContext, engine, new VoiceUtils$StatusForwarder(this.listener));
            return;
        }
        // Retry with the Google engine when the first attempt fails.
        Context fallbackContext = this.context;
        VoiceUtils.startTts(fallbackContext, "com.google.android.tts", new VoiceUtils$EngineResolver$GoogleEngineFallback(fallbackContext, this.listener));
    }
}
