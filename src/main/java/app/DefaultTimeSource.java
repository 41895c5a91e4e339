/*
 * A time source that is always available, reports one fixed duration constant, and maps any
 * requested time to a single point carrying that time and a zero offset.
 */
package app;

public final class DefaultTimeSource implements TimeSource {
    private final long unsetValue;

    private final long offset;

    public DefaultTimeSource() {
        this(-9223372036854775807L);
    }

    // The argument is ignored; the value always stays unset.
    private DefaultTimeSource(final long n) {
        this.unsetValue = -9223372036854775807L;
        this.offset = 0L;
    }

    @Override
    public final long getDuration() {
        return this.unsetValue;
    }

    /**
     * Each call builds a new Points around one TimePoint.
     */
    @Override
    public final TimeSource.Points getPoints(final long time) {
        return new TimeSource.Points(new TimePoint(time, this.offset));
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
