package app;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.valnotra.autoread.PlaybackIntentFactory;

import kotlin.jvm.functions.Function2;

/**
 * Holds the platform text-to-speech engine, started by initialize; it is handed out once the engine
 * is ready. The EPUB reader also leaves here the intent that reopens it while auto-read runs and the
 * progress of a chapter and page; that intent is what the auto-read playback session opens.
 */
public final class AutoReadProvider implements PlaybackIntentFactory {
    private final Context context;
    private TextToSpeech engine;
    private boolean ready;
    private Intent intent;
    private Function2<Integer, Double, Double> progressProvider;

    public AutoReadProvider(Context context) {
        this.context = context;
    }

    public void initialize() {
        if (engine == null) {
            engine = new TextToSpeech(context, status -> ready = status == TextToSpeech.SUCCESS);
        }
    }

    public TextToSpeech getTextToSpeech() {
        return ready ? engine : null;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Function2<Integer, Double, Double> getProgressProvider() {
        return progressProvider;
    }

    public void setProgressProvider(Function2<Integer, Double, Double> progressProvider) {
        this.progressProvider = progressProvider;
    }
}
