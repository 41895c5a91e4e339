/*
 * Gives indexed cue event times, how many there are, and the cues at a time.
 */
package app;

import java.util.List;

public interface SubtitleTimeline {
    int findTimeIndex(long timeUs);

    long getTimeUs(int index);

    int getTimeCount();

    List<SubtitleCue> getCuesAt(long timeUs);
}
