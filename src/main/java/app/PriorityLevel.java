/*
 * Value type wrapping a float priority, compared with Float.compare and hashed with
 * Float.hashCode, so NaN equals NaN and 0.0 differs from -0.0.
 */
package app;

public final class PriorityLevel {
    public static final Companion Companion = new Companion((byte) 0);
    private static final float HIGH;
    private float value;

    static {
        HIGH = -4.0F;
    }

    public static final float getHigh() {
        return HIGH;
    }

    @Override
    public final String toString() {
        float value = this.value;
        // Only -3 and -4 have names, and -4 matches getHigh(); every other value, 0 included,
        // prints as Default.
        if (value == -3.0F) {
            return "Normal";
        }
        if (value == -4.0F) {
            return "High";
        }
        return "Default";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PriorityLevel)) {
            return false;
        }
        return Float.compare(this.value, ((PriorityLevel) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
