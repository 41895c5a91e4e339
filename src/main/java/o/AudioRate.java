/*
 * Holds an optional name with a numeric rate, compares and hashes by both fields, and prints only
 * the name.
 */
package o;

public final class AudioRate {
    public static final double AUDIO_DEFAULT_RATE_VALUE = 1.0d;
    public static final Marker Companion = new Marker((byte) 0);
    public String name;
    public double value;

    /**
     * Leaves the name null, so toString gives "" and hashCode uses 0 for the name part.
     */
    public AudioRate(double d) {
        this((String) null, d);
    }

    public AudioRate(String str, double d) {
        this.name = str;
        this.value = d;
    }

    @Override
    public final String toString() {
        String str = this.name;
        // A null name prints as an empty string rather than "null".
        return str == null ? "" : str;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        return ((str == null ? 0 : str.hashCode()) * 31) + Double.hashCode(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AudioRate) {
            AudioRate other = (AudioRate) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) other.name)) {
                // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which
                // keeps equals consistent with the Double.hashCode used above.
                return Double.compare(this.value, other.value) == 0;
            }
            return false;
        }
        return false;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
