/*
 * A state function that takes a tracker's Settings2 and returns that same object, leaving the
 * settings unchanged.
 */
package o;

public final class FallbackFunction implements StateFunction {
    public final AudioVolumeTracker owner;

    public FallbackFunction(AudioVolumeTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final Object apply(Object obj) {
        AudioVolumeTracker tracker = this.owner;
        // The cast throws ClassCastException for any input that is not a Settings2.
        AudioVolumeTracker.Settings2 settings2 = (AudioVolumeTracker.Settings2) obj;
        AudioVolumeTracker.Receiver receiver = tracker.focusReceiver;
        return settings2;
    }
}
