/*
 * Immutable pair of playback speed and pitch, with value equality and a Bundle reader. Both
 * constructors end in the two-argument one, which validates both values and precomputes
 * scaledSpeed, and fromBundle goes through the same checks.
 */
package app;

import android.os.Bundle;

public final class PlaybackParameters {
    public static final String FIELD_SPEED = MediaUtil.fieldKey(0);
    public static final String FIELD_PITCH = MediaUtil.fieldKey(1);
    /**
     * Normal playback, with speed 1 and pitch 1.
     */
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f);
    public final float speed;
    public final float pitch;
    public final int scaledSpeed;

    public PlaybackParameters(float speed) {
        this(speed, 1.0f);
    }

    public PlaybackParameters(float speed, float pitch) {
        super();
        // Rejects zero, negative and NaN values, since !(x > 0) is true for NaN, so equals never
        // compares a NaN.
        if (!(speed > 0.0f)) {
            throw new IllegalArgumentException();
        }
        if (!(pitch > 0.0f)) {
            throw new IllegalArgumentException();
        }
        this.speed = speed;
        this.pitch = pitch;
        // Speed in thousandths, rounded: 1.5 gives 1500 and 0.3333 gives 333.
        this.scaledSpeed = Math.round(speed * 1000.0f);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) obj;
        if (this.speed != other.speed) {
            return false;
        }
        if (this.pitch != other.pitch) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes (527 + bits(speed)) * 31 + bits(pitch) from the raw float bits. Since zero and
        // NaN are rejected, equal values always have equal bits, so this agrees with equals.
        int res = Float.floatToRawIntBits(this.speed);
        return (res + 527) * 31 + Float.floatToRawIntBits(this.pitch);
    }

    public final String toString() {
        // Shows both values to two decimal places.
        return MediaUtil.formatInvariant("PlaybackParameters(speed=%.2f, pitch=%.2f)", new Object[] {Float.valueOf(this.speed), Float.valueOf(this.pitch)});
    }

    public static PlaybackParameters fromBundle(Bundle bundle) {
        // A missing key falls back to 1.0, while a stored value of zero or less makes the
        // constructor throw IllegalArgumentException.
        float speed = bundle.getFloat(FIELD_SPEED, 1.0f);
        float pitch = bundle.getFloat(FIELD_PITCH, 1.0f);
        return new PlaybackParameters(speed, pitch);
    }
}
