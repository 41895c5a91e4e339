package app;

import android.speech.tts.TextToSpeech;

import kotlin.jvm.internal.Ref;

/**
 * Hands a starting engine's init status on to its callback, with the engine held in ttsRef.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    private final TtsCallback callback;
    private final Ref.ObjectRef<TextToSpeech> ttsRef;

    public TtsInitListener(TtsCallback callback, Ref.ObjectRef<TextToSpeech> ttsRef) {
        this.callback = callback;
        this.ttsRef = ttsRef;
    }

    @Override
    public void onInit(int status) {
        callback.onTtsInitialized(ttsRef.element, status);
    }
}
