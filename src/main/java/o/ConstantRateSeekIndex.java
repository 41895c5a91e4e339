/*
 * Maps between playback time and byte position for data read at a constant rate in fixed-size
 * frames, using bytes * 8,000,000 / timeScale microseconds. The constructor works out the data
 * length and duration once. When endPosition is -1 the length stays unknown, and the data is
 * seekable only if it is live.
 */
package o;

public class ConstantRateSeekIndex implements SeekIndex {
    private final long durationUs;
    private final long endPosition;
    private final int frameStep;
    private final boolean live;
    private final long length;
    public final long startPosition;
    public final int timeScale;

    public ConstantRateSeekIndex(long endPosition, long startPosition, int timeScale, int frameStep, boolean live) {
        this.endPosition = endPosition;
        this.startPosition = startPosition;
        // A frame step of -1 is read as 1, so seek targets then align to single bytes.
        this.frameStep = frameStep == -1 ? 1 : frameStep;
        this.timeScale = timeScale;
        this.live = live;
        if (endPosition == -1) {
            this.length = -1L;
            this.durationUs = -9223372036854775807L;
            return;
        }
        this.length = endPosition - startPosition;
        // E.g. 1,600,000 bytes at timeScale 128000 gives 1,600,000 * 8,000,000 / 128000 =
        // 100,000,000 us.
        this.durationUs = Math.max(0L, this.length) * 8000000L / timeScale;
    }

    @Override // o.SeekIndex
    public final boolean isSeekable() {
        return this.length != -1 || this.live;
    }

    @Override // o.SeekIndex
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // o.SeekIndex
    public final SeekIndex.Points getSeekPoints(long timeUs) {
        if (this.length == -1 && !this.live) {
            return new SeekIndex.Points(new SeekPosition(0L, this.startPosition));
        }
        long offset = this.timeScale * timeUs / 8000000L;
        long step = this.frameStep;
        long alignedOffset = offset / step * step;
        // Keep the target inside the data, on a frame boundary.
        long clampedOffset = Math.max(this.length != -1 ? Math.min(alignedOffset, this.length - step) : alignedOffset, 0L);
        long position = clampedOffset + this.startPosition;
        long positionTimeUs = Math.max(0L, position - this.startPosition) * 8000000L / this.timeScale;
        SeekPosition seekPosition = new SeekPosition(positionTimeUs, position);
        // A second, later point is added only when the aligned position falls before the target
        // and the next frame starts before endPosition. E.g. with timeScale 128000, frameStep 400,
        // start 1000 and a target of 1,010,000 us, the offset is 16160 and aligns to 16000. That
        // gives position 17000 at 1,000,000 us and a next point at 17400 and 1,025,000 us.
        if (this.length != -1 && positionTimeUs < timeUs) {
            long nextPosition = this.frameStep + position;
            if (nextPosition < this.endPosition) {
                long nextTimeUs = Math.max(0L, nextPosition - this.startPosition) * 8000000L / this.timeScale;
                SeekPosition nextSeekPosition = new SeekPosition(nextTimeUs, nextPosition);
                return new SeekIndex.Points(seekPosition, nextSeekPosition);
            }
        }
        return new SeekIndex.Points(seekPosition);
    }
}
