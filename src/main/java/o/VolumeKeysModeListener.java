package o;

/**
 * Callback that receives the new volume keys mode.
 */
public interface VolumeKeysModeListener {
    void onVolumeKeysModeChanged(VolumeKeysMode mode);
}
