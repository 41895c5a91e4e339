/*
 * Timing record for a track, holding a time base plus start, duration, offsets, rate and flags.
 */
package o;

final class TrackPosition {
    public final TimeBases.TimeBase timeBase;
    public final long startUs;
    public final long durationUs;
    public final long[] offsets;
    public final int rate;
    public final int flags;

    TrackPosition(TimeBases.TimeBase timeBase, long startUs, long durationUs, long[] offsets, int rate, int flags) {
        this.timeBase = new TimeBases.TimeBase(timeBase);
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.offsets = offsets;
        this.rate = rate;
        this.flags = flags;
    }

    public final long getStartTime() {
        long startUs = this.startUs;
        // Both -1 and 0 mean no start time, and both return Long.MIN_VALUE + 1, which is
        // -9223372036854775807.
        if (startUs == -1 || startUs == 0) {
            return -9223372036854775807L;
        }
        return TimeMath.scale((startUs * this.timeBase.unitsPerFrame) - 1, this.timeBase.unitsPerSecond);
    }
}
