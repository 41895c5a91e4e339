/*
 * Forwards each MediaCodec frame-rendered callback to a timeline listener, passing along only the
 * frame's presentation time.
 */
package o;

import android.media.MediaCodec;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {


    public final FrameTimeline.TimeListener listener;


    public final CodecAdapter target;

    public FrameRenderedListener(CodecAdapter target, FrameTimeline.TimeListener listener) {
        this.target = target;
        this.listener = listener;
    }

    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // The nanoTime render timestamp is dropped; the listener receives only the presentation
        // time in microseconds.
        this.listener.onTick(presentationTimeUs);
    }
}
