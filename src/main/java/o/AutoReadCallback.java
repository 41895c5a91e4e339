/*
 * Reports four kinds of event: playback start, progress on a part, a part's end, and the stop.
 */
package o;

/**
 * Receives an AutoReadEngine's playback events.
 */
public interface AutoReadCallback {
    void onPlaybackStarted();

    void onProgress(AutoReadPart part);

    void onPartFinished(AutoReadPart part);

    void onPlaybackStopped(boolean finished, int reason);
}
