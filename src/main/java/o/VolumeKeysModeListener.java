/*
 * Callback that receives a VolumeKeysMode through onVolumeKeysModeChanged.
 */
package o;

import com.valnotra.reader.common.base.VolumeKeysMode;

public interface VolumeKeysModeListener {
    void onVolumeKeysModeChanged(VolumeKeysMode mode);
}
