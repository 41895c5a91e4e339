/*
 * Relays the final initialization result to the listener, passing SUCCESS through and mapping
 * every other status to ERROR, so the listener only ever sees those two values.
 */
package app;

import android.speech.tts.TextToSpeech;

public final class VoiceUtils$StatusForwarder implements TtsCallback {
    private TtsCallback listener;

    VoiceUtils$StatusForwarder(TtsCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onTtsInitialized(TextToSpeech textToSpeech, int status) {
        if (status == TextToSpeech.SUCCESS) {
            this.listener.onTtsInitialized(textToSpeech, TextToSpeech.SUCCESS);
        } else {
            this.listener.onTtsInitialized(textToSpeech, TextToSpeech.ERROR);
        }
    }
}
