/*
 * Time-based tween that maps a play time in nanoseconds to a value between initialValue and
 * targetValue. It uses a delay, a duration and an easing curve, and estimates velocity by finite
 * difference. The constructor converts milliseconds to nanoseconds once. The no-argument
 * constructor uses 300 ms, no delay and setActionBarUpIndicator.asBinder() as easing.
 */
package o;

public final class ActionBarDrawerToggle1 implements syncState {
    private final int durationMillis;

    private final int delayMillis;

    private final onDrawerOpened easing;

    private final long startNanos;

    private final long durationNanos;

    public ActionBarDrawerToggle1(int durationMillis, int delayMillis, onDrawerOpened easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
        // The cast to long comes before multiplying, so large millisecond values do not overflow
        // int; 300 ms becomes 300,000,000 ns.
        this.durationNanos = ((long) durationMillis) * 1000000;
        this.startNanos = ((long) delayMillis) * 1000000;
    }

    @Override
    public final float onTransact(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long elapsed = playTimeNanos - this.startNanos;
        long durationNanos = this.durationNanos;
        if (elapsed < 0) {
            elapsed = 0;
        }
        long clamped = elapsed > durationNanos ? durationNanos : elapsed;
        // A zero duration jumps straight to fraction 1, avoiding a division by zero.
        float fraction = this.durationMillis == 0 ? 1.0f : (float) clamped / durationNanos;
        float eased = this.easing.onTransact(fraction);
        return initialValue * (1.0f - eased) + targetValue * eased;
    }

    @Override
    public final long e1(float initialValue, float targetValue, float initialVelocity) {
        // Total time is delay plus duration, independent of values and velocity; 300 ms with no
        // delay gives 300,000,000 ns.
        return this.startNanos + this.durationNanos;
    }

    public ActionBarDrawerToggle1() {
        this((byte) 0);
    }

    private ActionBarDrawerToggle1(byte ignored) {
        this(300, 0, setActionBarUpIndicator.asBinder());
    }

    @Override
    public final float asInterface(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long elapsed = playTimeNanos - this.startNanos;
        long clamped = this.durationNanos;
        if (elapsed < 0) {
            elapsed = 0;
        }
        if (elapsed <= clamped) {
            clamped = elapsed;
        }
        // clamped is 0 at or before the end of the delay, or when the duration is 0; then
        // initialVelocity is returned unchanged.
        if (clamped == 0) {
            return initialVelocity;
        }
        // Value change over the last millisecond, scaled to a per-second velocity.
        float previous = onTransact(this.startNanos + clamped - 1000000L, initialValue, targetValue, initialVelocity);
        // When less than a millisecond has elapsed, the earlier sample falls before the start and
        // evaluates at fraction 0.
        return (onTransact(this.startNanos + clamped, initialValue, targetValue, initialVelocity) - previous) * 1000.0f;
    }
}
