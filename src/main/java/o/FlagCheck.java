/*
 * A state function, bound to an expected flag, that checks a tracker's Settings2 against that
 * flag.
 */
package o;

import android.media.AudioManager;

public final class FlagCheck implements StateFunction {
    public final AudioVolumeTracker owner;
    public final int count;

    public FlagCheck(AudioVolumeTracker owner, boolean flag, int count) {
        this.owner = owner;
        this.flag = flag;
        this.count = count;
    }

    public final boolean flag;

    @Override
    public final Object apply(Object obj) {
        AudioVolumeTracker tracker = this.owner;
        boolean expected = this.flag;
        AudioVolumeTracker.Settings2 settings2 = (AudioVolumeTracker.Settings2) obj;
        // Only a mismatch between delayedAllowed and the expected flag enters this branch, which
        // consults the tracker's audio manager and the settings' stream.
        if (settings2.delayedAllowed != expected) {
            AudioManager audioManager = tracker.audioManager;
            AudioManager audioManager2 = tracker.audioManager;
            int stream = settings2.stream;
            throw null;
        }
        // When the flags match, the same settings object is returned unchanged.
        return settings2;
    }
}
