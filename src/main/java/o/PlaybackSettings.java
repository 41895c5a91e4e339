/*
 * Immutable playback settings made of a timestamp, a speed and a duration, built through the
 * nested Builder. Equality and the hash code cover exactly these three fields. A Builder either
 * starts with every field at its unset marker or copies an existing settings object, so settings
 * can be changed by copying and rebuilding.
 */
package o;

import java.util.Objects;

public final class PlaybackSettings {
    public final long durationUs;
    public final float speed;
    public final long timestampUs;

    /**
     * The byte argument is ignored; both public byte constructors forward to private ones.
     */
    public PlaybackSettings(Builder builder, byte unused) {
        this(builder);
    }

    private PlaybackSettings(Builder builder) {
        this.timestampUs = builder.timestampUs;
        this.speed = builder.speed;
        this.durationUs = builder.durationUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackSettings)) {
            return false;
        }
        PlaybackSettings playbackSettings = (PlaybackSettings) obj;
        if (this.timestampUs != playbackSettings.timestampUs || this.speed != playbackSettings.speed || this.durationUs != playbackSettings.durationUs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.timestampUs), Float.valueOf(this.speed), Long.valueOf(this.durationUs));
    }

    public static final class Builder {
        long durationUs;
        float speed;
        /**
         * Unlike the other two fields, this one has no setter or check, so callers assign it
         * directly.
         */
        public long timestampUs;

        public Builder(PlaybackSettings playbackSettings, byte unused) {
            this(playbackSettings);
        }

        public Builder() {
            // -9223372036854775807L and -3.4028235E38f mark values that are not set
            this.timestampUs = -9223372036854775807L;
            this.speed = -3.4028235E38f;
            this.durationUs = -9223372036854775807L;
        }

        private Builder(PlaybackSettings playbackSettings) {
            this.timestampUs = playbackSettings.timestampUs;
            this.speed = playbackSettings.speed;
            this.durationUs = playbackSettings.durationUs;
        }

        public final Builder setSpeed(float speed) {
            // Accepts any positive speed or the unset marker. For example, 1.5f is stored, while
            // 0f, -1f and NaN throw IllegalArgumentException, since NaN > 0 is false.
            if (!(speed > 0.0f) && speed != -3.4028235E38f) {
                throw new IllegalArgumentException();
            }
            this.speed = speed;
            return this;
        }

        public final Builder setDurationUs(long durationUs) {
            // Accepts zero, a positive duration or the unset marker; for example, 0 is stored and
            // -1 throws.
            if (durationUs < 0 && durationUs != -9223372036854775807L) {
                throw new IllegalArgumentException();
            }
            this.durationUs = durationUs;
            return this;
        }
    }
}
