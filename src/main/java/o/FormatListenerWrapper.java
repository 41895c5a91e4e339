/*
 * Wraps a frame listener and passes each frame to the delegate first. Only after the delegate
 * returns, and only while the core's frameCallbacksEnabled flag is set, is a message of type 37
 * sent through the core's messenger.
 */
package o;

import android.media.MediaFormat;

public final class FormatListenerWrapper
implements FrameListener {
    public final FrameListener delegate;
    public final PlaybackCore core;

    public FormatListenerWrapper(PlaybackCore core, FrameListener delegate) {
        this.core = core;
        this.delegate = delegate;
    }

    @Override
    public final void onFrame(long presentationTime, long releaseTime, TrackFormat format, MediaFormat mediaFormat) {
        PlaybackCore core = this.core;
        FrameListener delegate = this.delegate;
        delegate.onFrame(presentationTime, releaseTime, format, mediaFormat);
        if (core.frameCallbacksEnabled) {
            core.messenger.obtain(37).send();
        }
    }
}
