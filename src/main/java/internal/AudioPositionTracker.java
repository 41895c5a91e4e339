/*
 * Turns an AudioTrack's 32-bit playback head into a 64-bit frame count and a microsecond position.
 * currentPosition polls the track at most once per 5 clock units, and updatePosition folds wraps
 * and expected resets into that count. computeWindowUs converts the result to microseconds minus
 * latencyUs; once offsets exist it uses the caller's time plus smoothedOffsetUs instead, and after
 * a stop it extrapolates from the stop head. reset clears only the smoothing state, and
 * flushPendingSeek reports a pending timestamp once the caller's time passes it.
 */
package internal;

import android.media.AudioTrack;
import android.os.Build;

import java.lang.reflect.Method;

final class AudioPositionTracker {
    long lastOffsetSampleTimeUs;
    int nextOffsetIndex;
    int offsetCount;
    private long lastClockCheckUs;
    long smoothedOffsetUs;
    long stopPlaybackHeadPosition;
    long endPlaybackHeadPosition;

    final PositionUpdateListener listener;

    final ClockSource clock;

    final AudioTrack track;

    Method getLatencyMethod;

    final long[] pendingFrames = new long[10];
    long lastPositionUs;
    long lastSystemTimeUs;
    AudioTimestampTracker timestampTracker;
    final int sampleRate;
    final boolean isPcm;
    final long bufferSizeUs;
    private long lastPlaybackHead;
    private long wrapCount;
    /**
     * When set, the next backwards step of the head is taken as a reset, not a wrap;
     * updatePosition clears it after one use.
     */
    boolean expectHeadReset;
    private long wrappedOffset;
    /**
     * Long.MIN_VALUE + 1 means unset; once set, positions are extrapolated from
     * stopPlaybackHeadPosition and capped at endPlaybackHeadPosition.
     */
    long stopTimestampUs;
    long headZeroSinceMs;
    long lastLatencyCheckUs;
    long latencyUs;
    float speed;
    long pendingTimestampUs;

    public AudioPositionTracker(PositionUpdateListener positionUpdateListener, ClockSource clockSource, AudioTrack audioTrack, int outputEncoding, int frameSize, int bufferSize) {
        this.listener = positionUpdateListener;
        this.clock = clockSource;
        this.track = audioTrack;
        try {
            // Looked up reflectively; if the platform lacks it, the field stays null.
            this.getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
        } catch (NoSuchMethodException unused) {
        }
        this.lastPositionUs = -9223372036854775807L;
        this.lastSystemTimeUs = -9223372036854775807L;
        this.timestampTracker = new AudioTimestampTracker(audioTrack, positionUpdateListener);
        this.sampleRate = audioTrack.getSampleRate();
        this.isPcm = TrackMath.isEncodingPcm(outputEncoding);
        // Only PCM has fixed-size frames, so the byte size divides into frames; for example, 8192
        // bytes with 4-byte frames gives 2048 frames.
        this.bufferSizeUs = this.isPcm
                ? TrackMath.framesToUs(bufferSize / frameSize, this.sampleRate) : -9223372036854775807L;
        this.lastPlaybackHead = 0;
        this.wrapCount = 0;
        this.expectHeadReset = false;
        this.wrappedOffset = 0;
        this.stopTimestampUs = -9223372036854775807L;
        this.headZeroSinceMs = -9223372036854775807L;
        this.lastLatencyCheckUs = 0;
        this.latencyUs = 0;
        this.speed = 1.0f;
        this.pendingTimestampUs = -9223372036854775807L;
    }

    final void flushPendingSeek(long j) {
        long j2 = this.pendingTimestampUs;
        // Fires once per pending value: the playout time since it is converted to ms and
        // subtracted from the wall clock, and the field is then cleared.
        if (j2 != -9223372036854775807L && j >= j2) {
            long scaleUs = TrackMath.playoutDuration(j - j2, this.speed);
            long now = clock.currentTimeMillis();
            long elapsedMs = TrackMath.usToMs(scaleUs);
            this.pendingTimestampUs = -9223372036854775807L;
            listener.onPositionChanged(now - elapsedMs);
        }
    }

    final long computeWindowUs(long j) {
        // Without smoothed offsets the position comes from the playback head
        long positionUs = Math.max(0L,
                (this.offsetCount == 0
                ? this.stopTimestampUs != -9223372036854775807L
                ? TrackMath.framesToUs(computeTrackPosition(), this.sampleRate)
                : TrackMath.framesToUs(currentPosition(), this.sampleRate)
                : TrackMath.mediaDuration(j + this.smoothedOffsetUs, this.speed))
                - this.latencyUs);
        return this.stopTimestampUs != -9223372036854775807L
                ? Math.min(TrackMath.framesToUs(this.endPlaybackHeadPosition, this.sampleRate), positionUs) : positionUs;
    }

    final void reset() {
        this.smoothedOffsetUs = 0;
        this.offsetCount = 0;
        this.nextOffsetIndex = 0;
        this.lastOffsetSampleTimeUs = 0;
        this.lastSystemTimeUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
    }

    final long currentPosition() {
        if (this.stopTimestampUs != -9223372036854775807L) {
            long trackPosition = computeTrackPosition();
            return Math.min(this.endPlaybackHeadPosition, trackPosition);
        }
        long now = this.clock.now();
        // The track is read only when clock.now() has moved 5 or more since the last read;
        // otherwise the cached head is reused.
        if (now - this.lastClockCheckUs >= 5) {
            updatePosition(now);
            this.lastClockCheckUs = now;
        }
        // Each wrap adds 2^32 frames; for example, wrapCount 1 with head 100 gives 4294967396,
        // plus any frames folded in from resets.
        return this.lastPlaybackHead + this.wrappedOffset + (this.wrapCount << 32);
    }

    // Tracks the 32-bit playback head, counting wrap-arounds and resets
    private void updatePosition(long j) {
        int playState = this.track.getPlayState();
        // Play state 1 is PLAYSTATE_STOPPED, and the head is not sampled then; masking keeps heads
        // past Integer.MAX_VALUE positive.
        if (playState != 1) {
            long playbackHeadPosition = this.track.getPlaybackHeadPosition() & 4294967295L;
            if (Build.VERSION.SDK_INT <= 29) {
                // On API 29 and below, a zero read while playing after progress is ignored and the
                // old head is kept; headZeroSinceMs notes when zero reads began.
                if (playbackHeadPosition == 0 && this.lastPlaybackHead > 0 && playState == 3) {
                    if (this.headZeroSinceMs == -9223372036854775807L) {
                        this.headZeroSinceMs = j;
                        return;
                    }
                    return;
                }
                this.headZeroSinceMs = -9223372036854775807L;
            }
            long j2 = this.lastPlaybackHead;
            // A smaller head is a reset (its old value goes into wrappedOffset) or a wrap; for
            // example, 4294967290 followed by 10 counts one wrap.
            if (j2 > playbackHeadPosition) {
                if (this.expectHeadReset) {
                    this.wrappedOffset += j2;
                    this.expectHeadReset = false;
                } else {
                    this.wrapCount++;
                }
            }
            this.lastPlaybackHead = playbackHeadPosition;
        }
    }

    private long computeTrackPosition() {
        long j;
        // While paused (state 2) the stop head holds; otherwise frames for the media time elapsed
        // since stopTimestampUs are added.
        if (this.track.getPlayState() == 2) {
            j = this.stopPlaybackHeadPosition;
        } else {
            j = this.stopPlaybackHeadPosition + TrackMath.usToFrames(TrackMath.mediaDuration(TrackMath.msToUs(this.clock.now()) - this.stopTimestampUs, this.speed), this.sampleRate);
        }
        return j;
    }

    public interface PositionUpdateListener {
        void onPositionChanged(long j);

        void onSeekPending(long j);

        void onTimestamp(long j, long j2, long j3, long j4);

        void onTimestampUpdated(long j, long j2, long j3, long j4);
    }
}
