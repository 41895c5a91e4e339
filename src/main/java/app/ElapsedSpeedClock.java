/*
 * Measures playback time that runs at an adjustable speed, on top of an ElapsedClock. Time
 * finished before the last speed change is kept in accumulated. The current stretch since
 * startTime is added only while running.
 */
package app;

public final class ElapsedSpeedClock implements SpeedClock {
    final ElapsedClock clock;
    long accumulated;
    boolean running;
    long startTime;
    SpeedState speedState;

    public ElapsedSpeedClock(ElapsedClock clock) {
        this.clock = clock;
        this.speedState = SpeedState.DEFAULT;
    }

    // While running, adds the time since startTime, scaled by the current speed.
    @Override
    public final long getDuration() {
        long duration = this.accumulated;
        if (this.running) {
            long elapsed = this.clock.now() - this.startTime;
            // At speed 1.0 the raw elapsed value goes through ElapsedTime.convert; at other speeds
            // it is multiplied by scaledRate.
            if (this.speedState.speed != 1.0f) {
                elapsed *= this.speedState.scaledRate;
            } else {
                elapsed = ElapsedTime.convert(elapsed);
            }
            duration += elapsed;
        }
        return duration;
    }

    @Override
    public final void setSpeed(SpeedState speedState) {
        // Folds the time so far into accumulated and restarts startTime, so the new rate applies
        // only to time after the change and earlier time keeps its old rate.
        if (this.running) {
            this.accumulated = getDuration();
            if (this.running) {
                this.startTime = this.clock.now();
            }
        }
        this.speedState = speedState;
    }

    @Override
    public final SpeedState getSpeed() {
        return this.speedState;
    }
}
