/*
 * Bridges MediaCodec frame-rendered callbacks to a FrameTiming.TimeListener by forwarding the
 * presentation time of each rendered frame to onTick.
 */
package app;

import android.media.MediaCodec;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapter codec;
    public final FrameTiming.TimeListener listener;

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTime, long renderTime) {
        FrameTiming.TimeListener timeListener = this.listener;
        // onTick receives the presentation time, not the render time.
        timeListener.onTick(presentationTime);
    }

    public FrameRenderedListener(CodecAdapter codecAdapter, FrameTiming.TimeListener timeListener) {
        this.codec = codecAdapter;
        this.listener = timeListener;
    }
}
