/*
 * A state function that sets a Settings2's delayedAllowed flag to a fixed value and returns a new
 * settings object with the same stream and volume bounds.
 */
package o;

public final class FlagFunction implements StateFunction {
    public final AudioVolumeTracker owner;
    public final boolean flag;

    public FlagFunction(AudioVolumeTracker tracker, boolean flag) {
        this.owner = tracker;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        AudioVolumeTracker tracker = this.owner;
        boolean newFlag = this.flag;
        AudioVolumeTracker.Settings2 settings2 = (AudioVolumeTracker.Settings2) obj;
        int stream = settings2.stream;
        boolean oldFlag = settings2.delayedAllowed;
        // If the flag is unchanged, the volume is kept. Turning it on forces the volume to 0 (for
        // example 7 becomes 0). Turning it off takes the tracker's lastVolume.
        int volume = oldFlag == newFlag ? settings2.volume : newFlag ? 0 : tracker.lastVolume;
        return new AudioVolumeTracker.Settings2(stream, volume, newFlag, settings2.minVolume, settings2.maxVolume);
    }
}
