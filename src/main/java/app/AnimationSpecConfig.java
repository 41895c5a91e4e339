/*
 * Holds settings for a keyframed animation: an int-keyed map of entries per instance, a duration
 * that starts at 300 ms, and a delay. The public byte constructor only delegates to the private
 * one.
 */
package app;

public abstract class AnimationSpecConfig<T, E extends FrameEntry<T>> {
    private final IntKeyedMap<E> delegate = IntKeyedMaps.create();
    private int durationMillis = 300;
    private int delayMillis;

    private AnimationSpecConfig() {
    }

    public final void setLongDuration() {
        // Switches the duration from the default 300 ms to 6000 ms.
        this.durationMillis = 6000;
    }

    public final int getDurationMillis() {
        return this.durationMillis;
    }

    public final int getDelayMillis() {
        return this.delayMillis;
    }

    public final IntKeyedMap<E> getDelegate() {
        return this.delegate;
    }

    /**
     * Sets the easing on the given entry and returns that same entry, so calls can be chained.
     */
    public static FrameEntry withEasing(FrameEntry entry, EasingCurve lambda) {
        entry.setEasing(lambda);
        return entry;
    }

    public AnimationSpecConfig(byte b) {
        this();
    }
}
