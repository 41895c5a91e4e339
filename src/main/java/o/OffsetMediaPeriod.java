/*
 * Wraps a media period whose timeline is shifted by a fixed offset. Each position passed down has
 * the offset subtracted and each position returned has it added, so callers see times on the outer
 * timeline. Sample streams are wrapped the same way, which shifts read sample times and skip
 * targets too. The wrapper registers itself as the upstream prepare callback and forwards
 * onPrepared to the caller's callback, naming itself as the prepared period.
 */
package o;

import java.io.IOException;

final class OffsetMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    private MediaPeriod.Callback delegate;
    final MediaPeriod upstream;
    private final long offset;

    public OffsetMediaPeriod(MediaPeriod upstream, long offset) {
        this.upstream = upstream;
        this.offset = offset;
    }

    @Override
    public final void prepare(MediaPeriod.Callback callback, long positionUs) {
        // Stored before delegating, because upstream reports preparation through this wrapper and
        // onPrepared forwards it to this callback.
        this.delegate = callback;
        this.upstream.prepare(this, positionUs - this.offset);
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        this.upstream.maybeThrowPrepareError();
    }

    @Override
    public final TrackGroups getTrackGroups() {
        return this.upstream.getTrackGroups();
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
        // Unwrap the streams for the upstream period and wrap its results again
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            // Each non-null slot must be a WrappedSource made by this class, or the cast throws.
            WrappedSource wrappedSource = (WrappedSource) streams[i];
            childStreams[i] = wrappedSource != null ? wrappedSource.source : null;
        }
        long result = this.upstream.selectTracks(selections, retainFlags, childStreams, resetFlags, positionUs - this.offset);
        for (int i2 = 0; i2 < streams.length; i2++) {
            SampleStream childStream = childStreams[i2];
            // A slot that upstream left null is cleared in the outer array to match.
            if (childStream == null) {
                streams[i2] = null;
            } else if (streams[i2] == null || ((WrappedSource) streams[i2]).source != childStream) {
                streams[i2] = new WrappedSource(childStream, this.offset);
            }
        }
        // For example, with offset 1000 a request at 5000 goes down as 4000, and an upstream
        // result of 4000 comes back as 5000.
        return result + this.offset;
    }

    @Override
    public final void discardBuffer(long positionUs, boolean z) {
        this.upstream.discardBuffer(positionUs - this.offset, z);
    }

    @Override
    public final long readDiscontinuity() {
        long discontinuity = this.upstream.readDiscontinuity();
        // This value is passed through unshifted instead of having the offset added.
        if (discontinuity == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return discontinuity + this.offset;
    }

    @Override
    public final long seekTo(long positionUs) {
        return this.upstream.seekTo(positionUs - this.offset) + this.offset;
    }

    @Override
    public final long adjustSeekPosition(long positionUs, SeekParameters seekParameters) {
        return this.upstream.adjustSeekPosition(positionUs - this.offset, seekParameters) + this.offset;
    }

    @Override
    public final long getBufferedPosition() {
        long bufferedPosition = this.upstream.getBufferedPosition();
        // Long.MIN_VALUE is passed through unshifted, since adding the offset to it would produce
        // an ordinary-looking position.
        if (bufferedPosition == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedPosition + this.offset;
    }

    @Override
    public final long getNextLoadPosition() {
        long nextLoadPosition = this.upstream.getNextLoadPosition();
        if (nextLoadPosition == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadPosition + this.offset;
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        MediaPeriod period = this.upstream;
        LoadingInfo.Builder builder = new LoadingInfo.Builder(loadingInfo, (byte) 0);
        // The builder copies the rest of the loading info, and only the timestamp is set to the
        // shifted playback position before the info is rebuilt.
        builder.timestampUs = loadingInfo.playbackPositionUs - this.offset;
        return period.continueLoading(new LoadingInfo(builder, (byte) 0));
    }

    @Override
    public final boolean isLoading() {
        return this.upstream.isLoading();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.upstream.reevaluateBuffer(positionUs - this.offset);
    }

    @Override
    public final void onPrepared(MediaPeriod period) {
        this.delegate.onPrepared(this);
    }

    static final class WrappedSource implements SampleStream {
        final SampleStream source;
        private final long offset;

        public WrappedSource(SampleStream source, long offset) {
            this.source = source;
            this.offset = offset;
        }

        @Override
        public final boolean isReady() {
            return this.source.isReady();
        }

        @Override
        public final void maybeThrowError() throws IOException {
            this.source.maybeThrowError();
        }

        @Override
        public final int readData(FormatHolder formatHolder, SampleBuffer buffer, int flags) {
            int result = this.source.readData(formatHolder, buffer, flags);
            // Only a read result of -4 has its buffer time shifted onto the outer timeline; any
            // other result leaves the buffer as it is.
            if (result == -4) {
                buffer.timeUs += this.offset;
            }
            return result;
        }

        @Override
        public final int skipData(long positionUs) {
            // Skip targets arrive in outer time and are shifted back before they reach the
            // upstream stream.
            return this.source.skipData(positionUs - this.offset);
        }
    }
}
