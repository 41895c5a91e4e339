/*
 * Passes a volume state through unchanged when its volume does not exceed its maximum volume.
 */
package o;

import android.media.AudioManager;

public final class ThresholdFilter implements StateTransform {
    public final AudioController controller;
    public final int threshold;

    public ThresholdFilter(AudioController controller, int threshold) {
        this.controller = controller;
        this.threshold = threshold;
    }

    @Override
    public final Object apply(Object value) {
        AudioController controller = this.controller;
        // The unchecked cast makes any other object type raise ClassCastException; a null value
        // fails on the field read just below.
        AudioController.VolumeState state = (AudioController.VolumeState) value;
        if (state.volume > state.maxVolume) {
            AudioManager audioManager = controller.audioManager;
            int streamType = state.streamType;
            // Always fails with a NullPointerException.
            throw null;
        }

        return state;
    }
}
