/*
 * Maps an audio state to the state for one fixed stream type. A state already for that stream
 * passes through as is; otherwise a new state is built by querying the router's AudioManager for
 * that stream's volume, mute flag, mode and maximum volume.
 */
package o;

import android.media.AudioManager;

public final class AudioVolumeMapper implements Transformer {
    public final AudioRouter router;
    public final int streamType;

    @Override
    public final Object apply(Object value) {
        AudioRouter audioRouter = router;
        int type = streamType;
        AudioRouter.AudioState state = (AudioRouter.AudioState) value;
        // The early return skips four AudioManager queries. A non-null input of another type fails
        // the cast with ClassCastException.
        if (state.streamType == type) {
            return state;
        }
        AudioManager manager = audioRouter.manager;
        int volume = AudioUtils.getVolume(manager, type);
        boolean muted = AudioUtils.isMuted(manager, type);
        int mode = AudioUtils.getMode(manager, type);
        int maxVolume = AudioUtils.getMaxVolume(manager, type);
        return new AudioRouter.AudioState(type, volume, muted, mode, maxVolume);
    }

    public AudioVolumeMapper(AudioRouter router, int streamType) {
        super();
        this.router = router;
        this.streamType = streamType;
    }
}
