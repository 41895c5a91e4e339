/*
 * Lets a host expose and replace its Intent and speech state, and hand out its TextToSpeech
 * engine.
 */
package app;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

public interface SpeechHost {
    Intent getIntent();

    void setIntent(Intent intent);

    SpeechState getSpeechState();

    void setSpeechState(SpeechState state);

    TextToSpeech getTextToSpeech();
}
