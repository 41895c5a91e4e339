/*
 * A state function that compares a tracker's Settings2 volume with its maxVolume and returns the
 * settings unchanged once the volume has reached the maximum.
 */
package o;

import android.media.AudioManager;

public final class ThresholdFunction implements StateFunction {
    public final AudioVolumeTracker info;

    public ThresholdFunction(AudioVolumeTracker tracker, int threshold) {
        this.info = tracker;
        this.threshold = threshold;
    }

    public final int threshold;

    @Override
    public final Object apply(Object obj) {
        AudioVolumeTracker tracker = this.info;
        AudioVolumeTracker.Settings2 settings2 = (AudioVolumeTracker.Settings2) obj;
        // Any volume below maxVolume, such as 5 with a maximum of 15, takes this branch instead of
        // returning.
        if (settings2.volume < settings2.maxVolume) {
            AudioManager audioManager = tracker.audioManager;
            int stream = settings2.stream;
            throw null;
        }
        return settings2;
    }
}
