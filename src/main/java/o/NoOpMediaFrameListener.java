/*
 * Implements the frame listener with an empty onFrame, so frame notifications are ignored.
 */
package o;

import android.media.MediaFormat;

public final class NoOpMediaFrameListener implements MediaFrameListener {
    @Override // o.MediaFrameListener
    public final void onFrame(long timestamp, long releaseTime, TrackFormat trackFormat, MediaFormat mediaFormat) {
    }
}
