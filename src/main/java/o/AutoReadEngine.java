package o;

import java.util.List;

/**
 * Plays auto-read parts one at a time and reports to its AutoReadCallback.
 */
public interface AutoReadEngine {
    default void setParts(List<? extends AutoReadPart> parts, int index) {
    }

    void applySettings(AutoReadSettings settings, AutoReadOptions options);

    void play(AutoReadPart part);

    void pause();

    void stop();

    boolean isPlaying();

    void prepareAudio();
}
