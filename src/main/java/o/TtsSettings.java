package o;

import com.valnotra.common.model.BookVoice;

/**
 * Text-to-speech settings: the voice to speak with and the speech rate (1.0 is normal).
 */
public final class TtsSettings implements AutoReadSettings {
    public final BookVoice voice;
    public final double speechRate;

    public TtsSettings(BookVoice voice, double speechRate) {
        this.voice = voice;
        this.speechRate = speechRate;
    }
}
