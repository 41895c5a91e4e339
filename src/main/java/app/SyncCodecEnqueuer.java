/*
 * Passes input buffers and parameters straight to a MediaCodec on the calling thread and keeps no
 * queue of its own, so its lifecycle methods do nothing.
 */
package app;

import android.media.MediaCodec;
import android.os.Bundle;

final class SyncCodecEnqueuer implements BufferEnqueuer {

    private final MediaCodec codec;

    public SyncCodecEnqueuer(MediaCodec mediaCodec) {
        this.codec = mediaCodec;
    }

    @Override
    public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public final void scheduleAction(int index, int offset, CryptoData cryptoData, long presentationTimeUs, int flags) {
        // Reads cryptoData.cryptoInfo, so cryptoData must not be null.
        codec.queueSecureInputBuffer(index, offset, cryptoData.cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public final void setParameters(Bundle params) {
        codec.setParameters(params);
    }

    /**
     * The codec's own lifecycle is not touched here.
     */
    @Override
    public final void start() {

    }

    @Override
    public final void flush() {

    }

    @Override
    public final void release() {

    }

    @Override
    public final void stop() {

    }
}
